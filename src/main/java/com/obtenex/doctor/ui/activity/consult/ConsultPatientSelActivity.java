/*
 * Hosts a PatientSelFragment in the shared select layout and implements its SearchCallback. The
 * only work is in onItemSelected, which rewrites the patient list of the consult apply held by
 * AccountManager and moves on to ConsultPatientProfileActivity.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import cn.droidlover.xdroidmvp.router.Router;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.manager.account.AccountManager;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

import java.util.List;

/**
 * Patient step of a consult application. The picked patient is stored in the apply and the
 * patient's history form opens next.
 */
public class ConsultPatientSelActivity extends SimepleToolbarActivity implements PatientSelFragment.SearchCallback {

    PatientSelFragment patientFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_patient));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has already restored the fragment, so it is
        // reused here and a second copy is not added.
        patientFragment = (PatientSelFragment) fragmentManager.findFragmentById(R.id.view_container);
        if (patientFragment == null) {
            patientFragment = PatientSelFragment.newInstance(false, true);
            fragmentManager.beginTransaction().add(R.id.view_container, patientFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    public static void start(Context context) {
        // The context is cast to Activity, so calling this with any other Context throws
        // ClassCastException.
        Router.newIntent((Activity) context).to(ConsultPatientSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home finishes the page and then still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearchStarted() {
    }

    @Override
    public void onItemSelected(int pos, Object item) {
        // The fragment must hand over PatientDBInfo items; any other type fails this cast.
        PatientDBInfo patient = (PatientDBInfo) item;
        List<PatientDBInfo> patients = AccountManager.getInstance().getConsultApply().getPatients();
        // Clearing first keeps the apply at one patient, so picking again replaces the earlier
        // choice instead of adding to it.
        patients.clear();
        patients.add(patient);
        // This page is not finished, so Back from the profile page returns to the list.
        ConsultPatientProfileActivity.start(this, patient.getId(), -1);
    }
}
