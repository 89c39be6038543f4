/*
 * Lets a doctor choose the patient for a referral, either from a list in PatientSelFragment or by
 * creating a new patient. Choices from the fragment and from the create-patient screen both go to
 * ReferralPatientSelPresenter.selectItem. showConfirmDialog shows a PatientConfirmDialog for the
 * patient held on the presenter's referral. Confirming opens ReferralSubmitActivity with the
 * referral id this screen was started with. Results from other screens come back through
 * onActivityResult and are told apart by request code.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.c.n.ReferralPatientSelPresenter;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;
import com.obtenex.doctor.ui.widget.PatientConfirmDialog;

import java.util.ArrayList;

public class ReferralPatientSelActivity extends SimepleToolbarActivity<ReferralPatientSelPresenter>
        implements PatientSelFragment.SearchCallback {

    /**
     * The referral id is stored as a long by start and read back with getLong in the confirm
     * listener.
     */
    public static final String EXTRA_ID = "id";
    private Dialog confirmDialog;
    PatientSelFragment patientFragment;
    /**
     * Request code for a result carrying a list of patients under "data". The create-patient flow
     * uses the literal 10, so the two codes must stay different for onActivityResult to tell the
     * results apart.
     */
    public static final int REQUEST_SELECT_PATIENTS = 34;

    /**
     * 医生提交转诊
     */
    private PatientConfirmDialog.OnConfirmListener confirmListener = new PatientConfirmDialog.OnConfirmListener() {
        @Override
        public void onConfirmed() {
            // The id is read from the intent when the user confirms and forwarded unchanged, so
            // the submit screen works on the same referral.
            long id = getIntent().getExtras().getLong(EXTRA_ID);
            ReferralSubmitActivity.start(getActivity(), id);
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_patient));
        getPresenter().init();
        initFragment();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // As on the hospital screen, an existing fragment is reused so that a restored activity
        // does not add a second list to the container.
        patientFragment = (PatientSelFragment) fragmentManager
                .findFragmentById(R.id.view_container);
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
    public ReferralPatientSelPresenter createPresenter() {
        return new ReferralPatientSelPresenter();
    }

    public static void start(Context context, long id) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(ReferralPatientSelActivity.class)
                .putLong(EXTRA_ID, id)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                openCreatePatient();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openCreatePatient() {
        // Request code 10 is matched in onActivityResult to pick up the newly created patient.
        CreatePatientActivity.start(this, 10);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_add_person;
    }

    @Override
    public void onSearchStarted() {
    }

    @Override
    public void onItemSelected(int page, Object model) {
        getPresenter().selectItem(page, model);
    }

    public void showConfirmDialog() {
        // Any dialog still showing is dismissed before a new one is built, so repeated calls never
        // leave two dialogs stacked with the older one no longer referenced.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // The dialog shows whatever patient is on the presenter's referral at this moment, so the
        // selection must already be stored there before this is called.
        confirmDialog = new PatientConfirmDialog(this, confirmListener, getPresenter().getReferral().getPatient());
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PATIENTS && resultCode == Activity.RESULT_OK) {
            // The list arrives as a raw ArrayList under the key "data" and goes to the presenter
            // as it is.
            ArrayList patientChatInfos = data.getExtras().getParcelableArrayList("data");
            getPresenter().setPatients(patientChatInfos);
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            PatientDBInfo newP = data.getParcelableExtra("data");
            // A newly created patient is passed to selectItem with page 0, the same path a tap in
            // the fragment takes.
            getPresenter().selectItem(0, newP);
        }
    }
}
