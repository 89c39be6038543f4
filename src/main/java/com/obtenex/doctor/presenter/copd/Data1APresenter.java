/*
 * Points the paged 1A data list of Data1AListPresenter at COPD and at this activity's adapter and
 * refresh layout; the base class does the loading.
 */
package com.obtenex.doctor.presenter.copd;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.cases.Data1AListPresenter;
import com.obtenex.doctor.ui.activity.copd.Data1AActivity;

/**
 * 一位患者的COPD 1A 资料，分页
 */
public class Data1APresenter extends Data1AListPresenter<Data1AActivity> {

    @Override
    protected String program() {
        return CaseApi.COPD;
    }

    @Override
    protected BaseQuickAdapter adapter() {
        return getV().adapter;
    }

    @Override
    protected SwipeRefreshLayout refreshLayout() {
        return getV().swipeRefreshLayout;
    }
}
