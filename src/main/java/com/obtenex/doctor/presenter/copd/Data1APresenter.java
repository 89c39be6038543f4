package com.obtenex.doctor.presenter.copd;

import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.fiveA.Data1A;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.copd.Data1AActivity;

import cn.a.a.h.e_2;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 一位患者的COPD 1A 资料，分页
 */
public class Data1APresenter extends BasePresenter<Data1AActivity> {
    private static final int PAGE_SIZE = 10;
    private long patientId;
    private int page = 1;

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    @Override
    public void refresh() {
        load(true);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    private void load(final boolean refresh) {
        final int p = refresh ? 1 : page;
        request(CaseApi.getData1A(CaseApi.COPD, patientId, p, PAGE_SIZE), new Consumer<List<Data1A.DataItem1A>>() {
            @Override
            public void accept(List<Data1A.DataItem1A> list) throws Exception {
                if (refresh) {
                    getV().adapter.a(list);
                } else {
                    getV().adapter.addData(list);
                }
                page = p + 1;
                if (list.size() < PAGE_SIZE) {
                    getV().adapter.loadMoreEnd();
                } else {
                    getV().adapter.loadMoreComplete();
                }
                getV().swipeRefreshLayout.setRefreshing(false);
            }
        }, new Consumer<e_2>() {
            @Override
            public void accept(e_2 error) throws Exception {
                toast(error.a());
                getV().adapter.loadMoreComplete();
                getV().swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
