/*
 * Pages through one patient's consultations filtered by the status the fragment supplies, and
 * opens a consultation's detail when tapped. refresh always asks for page 1 and replaces the list;
 * loadMore asks for the base class's current page and appends.
 */
package com.obtenex.doctor.presenter.consult;

import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.consult.ApplyedConsultItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultDetailActivity;
import com.obtenex.doctor.ui.fragment.consult.ConsultFragment;

/**
 * 一位患者某一状态的会诊记录
 */
public class PatientConsultPresenter extends PagePresenter<ConsultFragment> {

    @Override
    public void refresh() {
        loadPage(ConsultApi.getPatientConsults(getV().getPatientId(), getV().getStatus(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(ConsultApi.getPatientConsults(getV().getPatientId(), getV().getStatus(), page, pageSize), false);
    }

    public void onItemClick(ApplyedConsultItem item) {
        ConsultDetailActivity.start(getContext(), item.getCONSULTATIONID());
    }
}
