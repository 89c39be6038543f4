/*
 * Lets the doctor pick a patient and passes every pick to a PatientSelPresenter. A pick arrives in
 * one of two ways: from the list fragment's onItemSelected callback, or as a newly created patient
 * returned from the create-patient screen under request code 10. The presenter can then ask this
 * activity to show a case-date dialog or a patient-info-complete dialog. Each dialog reports back
 * to the presenter through a listener held in a field.
 */
package com.obtenex.doctor.ui.activity.osahs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.osahs.PatientSelPresenter;
import com.obtenex.doctor.util.DialogUtil;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;
import com.obtenex.doctor.ui.widget.CaseDateDialog;
import com.obtenex.doctor.ui.widget.PatientInfoCompleteDialog;

public class PatientSelActivity extends SimepleToolbarActivity implements PatientSelFragment.SearchCallback {

    PatientSelFragment patientSelFragment;
    private CaseDateDialog caseDateDialog;
    private PatientInfoCompleteDialog patientInfoCompleteDialog;

    /**
     * Kept as a field so that every CaseDateDialog built in showCaseDateDialog forwards the chosen
     * date, a long, to the same presenter.
     */
    private CaseDateDialog.CaseDateListener caseDateListener = new CaseDateDialog.CaseDateListener() {
        @Override
        public void onDateSelected(long date) {
            ((PatientSelPresenter) getPresenter()).onCaseDateSelected(date);
        }
    };

    private PatientInfoCompleteDialog.OnCompleteListener patientInfoCompleteListener = new PatientInfoCompleteDialog.OnCompleteListener() {
        @Override
        public void onComplete() {
            ((PatientSelPresenter) getPresenter()).onPatientInfoCompleted();
        }
    };

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_patient));
        initFragment();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looking in the container first reuses a fragment the FragmentManager restored after
        // recreation. A new one is added only when none is found, so two lists never stack in
        // view_container.
        patientSelFragment = (PatientSelFragment) fm.findFragmentById(R.id.view_container);
        if (patientSelFragment == null) {
            patientSelFragment = PatientSelFragment.newInstance(false, true);
            fm.beginTransaction().add(R.id.view_container, patientSelFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    public PatientSelPresenter newPresenter() {
        return new PatientSelPresenter();
    }



    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(PatientSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                // The 10 passed here is the request code that onActivityResult checks, so the two
                // must change together.
                CreatePatientActivity.startWithType(getActivity()
                        , 1, 10);
                break;
            default:
                break;
        }
        // Every item, handled or not, still returns the parent's result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_add_person;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        ((PatientSelPresenter) getPresenter()).selectPatient(position, item);
    }

    @Override
    public void onSearchStarted() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10 is handled. The created PatientDBInfo is
        // read from the "data" extra and passed to selectPatient with position 0, as if it had
        // been picked from the list.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            PatientDBInfo param = data.getParcelableExtra("data");
            ((PatientSelPresenter) getPresenter()).selectPatient(0, param);
        }
    }

    public void showCaseDateDialog() {
        // A dialog that is still showing is dismissed before the field is replaced, so at most one
        // case-date dialog from this activity stays on screen.
        if (caseDateDialog != null && caseDateDialog.isShowing()) {
            caseDateDialog.dismiss();
        }
        caseDateDialog = new CaseDateDialog(this, 0, caseDateListener);
        caseDateDialog.show();
    }

    public void showPatientInfoCompleteDialog(Bundle bundle) {
        // The previous dialog is handed to DialogUtil.dismiss before the field is overwritten,
        // which keeps the same one-dialog rule as showCaseDateDialog.
        DialogUtil.dismiss(patientInfoCompleteDialog);
        patientInfoCompleteDialog = new PatientInfoCompleteDialog(this, R.style.transparent_dialog, bundle,
                patientInfoCompleteListener);
        patientInfoCompleteDialog.show();
    }


}
