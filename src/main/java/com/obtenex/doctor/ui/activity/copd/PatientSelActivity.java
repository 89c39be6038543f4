/*
 * Hosts a patient-picking screen: a PatientSelFragment fills the container and reports picks
 * through the SearchCallback methods, which pass the position and item to
 * PatientSelPresenter.selectItem. A patient created through the add menu action comes back through
 * onActivityResult and goes to the same selectItem call. showCaseDateDialog and
 * showInfoCompleteDialog are public entry points whose dialog listeners forward the chosen date,
 * or the completion, to the presenter.
 */
package com.obtenex.doctor.ui.activity.copd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.copd.PatientSelPresenter;
import com.obtenex.doctor.util.DialogUtil;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;
import com.obtenex.doctor.ui.widget.CaseDateDialog;
import com.obtenex.doctor.ui.widget.PatientInfoCompleteDialog;

import cn.droidlover.xdroidmvp.router.Router;

public class PatientSelActivity extends SimepleToolbarActivity implements PatientSelFragment.SearchCallback {
    PatientSelFragment selFragment;

    /**
     * Delegates to newPresenter; the getP() casts to PatientSelPresenter elsewhere in the class
     * expect the object built there.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_patient));
        initFragment();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the fragment into the
        // container by itself, so it is reused here rather than added a second time.
        selFragment = (PatientSelFragment) fm.findFragmentById(R.id.view_container);
        if (selFragment == null) {
            selFragment = PatientSelFragment.newInstance(false, true);
            fm.beginTransaction().add(R.id.view_container, selFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    public PatientSelPresenter newPresenter() {
        return new PatientSelPresenter();
    }

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        Router.newIntent((Activity) context).to(PatientSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // The 10 passed here is the same value that onActivityResult compares requestCode
                // against to pick up the created patient.
                CreatePatientActivity.startWithType(getActivity(), 1, 10);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // The super call also runs for both handled ids, because the switch breaks instead of
        // returning.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_add_person;
    }

    @Override
    public void onItemSelected(int position, Object data) {
        ((PatientSelPresenter) getP()).selectItem(position, data);
    }

    @Override
    public void onSearchStarted() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10 is handled; the patient read from the
        // "data" extra is passed on as if it had been picked at position 0.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            PatientDBInfo patientDBInfo = data.getParcelableExtra("data");
            ((PatientSelPresenter) getP()).selectItem(0, patientDBInfo);
        }
    }

    private CaseDateDialog caseDateDialog;

    /**
     * Any dialog still showing is dismissed first, so at most one date dialog is on screen; a
     * fresh dialog is then built on every call.
     */
    public void showCaseDateDialog() {
        if (caseDateDialog != null && caseDateDialog.isShowing()) {
            caseDateDialog.dismiss();
        }
        caseDateDialog = new CaseDateDialog(this, 0, caseDateListener);
        caseDateDialog.show();
    }

    /**
     * Field initializers run when the activity is constructed, so this listener is set before
     * showCaseDateDialog can use it, even though it is declared below that method.
     */
    private CaseDateDialog.CaseDateListener caseDateListener = new CaseDateDialog.CaseDateListener() {
        @Override
        public void onDateSelected(long date) {
            ((PatientSelPresenter) getP()).selectCaseDate(date, 1);
        }
    };

    private PatientInfoCompleteDialog patientInfoDialog;

    /**
     * The previous dialog goes to DialogUtil.dismissDialog before its reference is overwritten; on
     * the first call that reference is still null.
     */
    public void showInfoCompleteDialog(Bundle data) {
        DialogUtil.dismissDialog(patientInfoDialog);
        patientInfoDialog = new PatientInfoCompleteDialog(this, R.style.transparent_dialog, data, infoCompleteListener);
        patientInfoDialog.show();
    }

    private PatientInfoCompleteDialog.OnCompleteListener infoCompleteListener = new PatientInfoCompleteDialog.OnCompleteListener() {
        @Override
        public void onComplete() {
            ((PatientSelPresenter) getP()).completeInfo();
        }
    };
}
