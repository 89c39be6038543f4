/*
 * Binds the shared paged 1A-data list to the lung-nodule 5A program and to this activity's adapter
 * and refresh layout.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.cases.Data1AListPresenter;
import com.obtenex.doctor.ui.activity.fiveA.Data1AActivity;

/**
 * 一位患者的肺结节 1A 资料，分页
 */
public class Data1APresenter extends Data1AListPresenter<Data1AActivity> {

    @Override
    protected String program() {
        return CaseApi.FIVEA;
    }

    @Override
    protected BaseQuickAdapter adapter() {
        // Read on each call rather than cached, so it always reflects the activity's current
        // adapter field.
        return getV().mAdapter;
    }

    @Override
    protected SwipeRefreshLayout refreshLayout() {
        return getV().swipeRefreshLayout;
    }
}
