/*
 * Pages one patient's 1A data through PagePresenter.loadPage. patientId stays 0 until setPatientId
 * is called, so a refresh before that asks for patient 0.
 */
package com.obtenex.doctor.presenter.cases;

import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.PagePresenter;

/**
 * 一位患者在一个病例项目里的 1A 资料，分页。子类给出项目与视图的适配器、刷新控件
 */
public abstract class Data1AListPresenter<V> extends PagePresenter<V> {
    private long patientId;

    protected abstract String program();

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    @Override
    public void refresh() {
        loadPage(CaseApi.getData1A(program(), patientId, 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(CaseApi.getData1A(program(), patientId, page, pageSize), false);
    }
}
