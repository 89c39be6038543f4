package com.obtenex.doctor.presenter.fiveA;

import android.os.Bundle;

import com.obtenex.doctor.common.event.CaseUpdateEvent;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.cases.PatientCasePresenter;
import com.obtenex.doctor.ui.activity.fiveA.PatientSelActivity;

/**
 * 为选中的患者建立肺结节 5A 病例
 */
public class PatientSelPresenter extends PatientCasePresenter<PatientSelActivity> {

    public void selectPatient(int position, Object patient) {
        select(patient);
    }

    public void onPatientInfoCompleted() {
        checkPatient();
    }

    public void onCaseDateSelected(long date) {
        createCase(date, null);
    }

    @Override
    protected String program() {
        return CaseApi.FIVEA;
    }

    @Override
    protected void showCaseDate() {
        getV().showCaseDateDialog();
    }

    @Override
    protected void showInfoComplete(Bundle args) {
        getV().showPatientInfoCompleteDialog(args);
    }

    @Override
    protected void postCaseEvent() {
        cn.a.a.c.c_2.a().a(new CaseUpdateEvent());
    }
}
