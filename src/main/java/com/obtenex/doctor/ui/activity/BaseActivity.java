package com.obtenex.doctor.ui.activity;

import cn.a.a.g.f_2;

/**
 * 无标题栏页面的基类：布局、Presenter 和初始化都由 XActivity 的钩子完成
 */
public abstract class BaseActivity<P extends cn.a.a.g.a_2> extends f_2<P> {
}
