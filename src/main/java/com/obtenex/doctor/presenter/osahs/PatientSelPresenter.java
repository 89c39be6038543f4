/*
 * Creates an OSAHS case for a chosen patient on top of PatientCasePresenter. The flow is: select,
 * then complete the patient's info if the base class asks for it, then choose a date, and after
 * that the case is created and a CaseRefreshEvent is posted.
 */
package com.obtenex.doctor.presenter.osahs;

import android.os.Bundle;

import com.obtenex.doctor.event.osahs.CaseRefreshEvent;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.cases.PatientCasePresenter;
import com.obtenex.doctor.ui.activity.osahs.PatientSelActivity;

/**
 * 为选中的患者建立OSAHS 病例
 */
public class PatientSelPresenter extends PatientCasePresenter<PatientSelActivity> {

    /**
     * Only the patient object is used; position is ignored.
     */
    public void selectPatient(int position, Object patient) {
        select(patient);
    }

    public void onPatientInfoCompleted() {
        checkPatient();
    }

    public void onCaseDateSelected(long date) {
        // The second argument is passed as null.
        createCase(date, null);
    }

    @Override
    protected String program() {
        return CaseApi.OSAHS;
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
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseRefreshEvent());
    }
}
