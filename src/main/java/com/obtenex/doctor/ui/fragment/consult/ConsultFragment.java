/*
 * Shows one patient's consultation records filtered by one status. newInstance puts the status and
 * the patient id into the arguments, getPatientId reads the id back, and row taps go to the
 * presenter. Loading, refresh and load-more come from StatusPageFragment.
 */
package com.obtenex.doctor.ui.fragment.consult;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.bean.consult.ApplyedConsultItem;
import com.obtenex.doctor.presenter.consult.PatientConsultPresenter;
import com.obtenex.doctor.ui.adapter.consult.ConsultApplyAdapter;

import java.util.ArrayList;

/**
 * 一位患者的会诊记录，一种状态一页（6 为全部）
 */
public class ConsultFragment extends StatusPageFragment<PatientConsultPresenter> {

    /**
     * Argument key for the patient id; it is public so it can be read from outside the class.
     */
    public static final String ARG_ID = "id";

    @Override
    public Object newP() {
        return new PatientConsultPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ConsultApplyAdapter(getContext(), new ArrayList<ApplyedConsultItem>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on createAdapter having built a ConsultApplyAdapter over
        // ApplyedConsultItem rows.
        getP().onItemClick((ApplyedConsultItem) adapter.getData().get(position));
    }

    public long getPatientId() {
        // This works only for instances built through newInstance, because getArguments is
        // otherwise null; Bundle.getLong gives 0 if the key is absent.
        return getArguments().getLong(ARG_ID);
    }

    public static ConsultFragment newInstance(int status, long patientId) {
        // Starts from the shared status bundle and adds the patient id, so both getStatus and
        // getPatientId can read it.
        Bundle args = statusArgs(status);
        args.putLong(ARG_ID, patientId);
        ConsultFragment fragment = new ConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
