package com.obtenex.doctor.ui.activity;

import cn.droidlover.xdroidmvp.mvp.XActivity;

/**
 * 无标题栏页面的基类：布局、Presenter 和初始化都由 XActivity 的钩子完成
 */
public abstract class BaseActivity<P extends cn.droidlover.xdroidmvp.mvp.IPresent> extends XActivity<P> {
}
