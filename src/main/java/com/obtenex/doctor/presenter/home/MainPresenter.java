package com.obtenex.doctor.presenter.home;

import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.home.MainActivity;

/**
 * 主页面：四个标签页各有自己的 Presenter，这里没有要做的
 */
public class MainPresenter extends BasePresenter<MainActivity> {
}
