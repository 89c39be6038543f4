/*
 * Creates a COPD case for a chosen patient through PatientCasePresenter. The base class drives the
 * flow and calls back here to show the case-date and info-completion dialogs and to post the
 * update event.
 */
package com.obtenex.doctor.presenter.copd;

import android.os.Bundle;

import com.obtenex.doctor.event.copd.CaseUpdateEvent;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.cases.PatientCasePresenter;
import com.obtenex.doctor.ui.activity.copd.PatientSelActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 为选中的患者建立 COPD 病例
 */
public class PatientSelPresenter extends PatientCasePresenter<PatientSelActivity> {

    public void selectItem(int position, Object patient) {
        // The list position is not used; only the patient object is passed on.
        select(patient);
    }

    public void completeInfo() {
        checkPatient();
    }

    public void selectCaseDate(long date, int copdType) {
        Map<String, Object> extra = new HashMap<>();
        // The COPD type chosen with the date is added as a COPDTYPE extra for createCase.
        extra.put("COPDTYPE", copdType);
        createCase(date, extra);
    }

    @Override
    protected String program() {
        return CaseApi.COPD;
    }

    @Override
    protected void showCaseDate() {
        getV().showCaseDateDialog();
    }

    @Override
    protected void showInfoComplete(Bundle args) {
        getV().showInfoCompleteDialog(args);
    }

    @Override
    protected void postCaseEvent() {
        // Broadcasts a CaseUpdateEvent so any list that reloads on case changes can do so.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseUpdateEvent());
    }
}
