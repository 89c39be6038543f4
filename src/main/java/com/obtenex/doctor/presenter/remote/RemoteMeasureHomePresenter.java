package com.obtenex.doctor.presenter.remote;

import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.remote.RemoteMeasureHomeActivity;

/**
 * 远程测量主页：三个状态页各自加载，本页无数据
 */
public class RemoteMeasureHomePresenter extends BasePresenter<RemoteMeasureHomeActivity> {
}
