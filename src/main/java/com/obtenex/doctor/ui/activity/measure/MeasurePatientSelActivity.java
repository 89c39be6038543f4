/*
 * Lets the user pick the patient for a measurement, either from a list or by creating a new one,
 * and passes the choice to MeasurePatientSelPresenter. The list is a PatientSelFragment placed in
 * R.id.view_container. A tap on a row comes in through onItemSelected, and a patient made in
 * CreatePatientActivity comes back through onActivityResult; both end in presenter.selectPatient.
 * showInfoCompleteDialog, when called, shows a completion dialog. Completing that dialog finishes
 * with RESULT_OK, which the caller that used start with a request code receives.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.measure.MeasurePatientSelPresenter;
import com.obtenex.doctor.util.DialogUtil;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;
import com.obtenex.doctor.ui.widget.PatientInfoCompleteDialog;

import cn.droidlover.xdroidmvp.router.Router;

public class MeasurePatientSelActivity extends SimepleToolbarActivity implements PatientSelFragment.SearchCallback {
    private PatientInfoCompleteDialog infoCompleteDialog;
    PatientSelFragment patientSelFragment;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_patient));
        initFragment();
    }

    /**
     * A fragment already in the container, such as one the FragmentManager restored after the
     * activity was recreated, is reused. A new one is added only when none is found, so recreation
     * does not stack two lists.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        patientSelFragment = (PatientSelFragment) fragmentManager.findFragmentById(R.id.view_container);
        if (patientSelFragment == null) {
            patientSelFragment = PatientSelFragment.newInstance(false, true);
            fragmentManager.beginTransaction().add(R.id.view_container, patientSelFragment).commit();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    public MeasurePatientSelPresenter newPresenter() {
        return new MeasurePatientSelPresenter();
    }

    /**
     * context is cast to Activity, so it must be one. The request code lets the caller's
     * onActivityResult recognise the RESULT_OK that finishWithResult sets.
     */
    public static void start(Context context, int requestCode) {
        Router.newIntent((Activity) context).to(MeasurePatientSelActivity.class).requestCode(requestCode).launch();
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
        }
        // Both handled cases still fall through to the superclass, so its return value is what the
        // menu framework receives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_add_person;
    }

    /**
     * The fragment hands over the row as a plain Object and it is cast to PatientDBInfo, so the
     * list must hold only that type.
     */
    @Override
    public void onItemSelected(int position, Object o) {
        ((MeasurePatientSelPresenter) getPresenter()).selectPatient((PatientDBInfo) o);
    }

    @Override
    public void onSearchStarted() {

    }

    public void openCreatePatient() {
        // 10 is the request code that onActivityResult checks; if one changes without the other,
        // the created patient is never selected.
        CreatePatientActivity.start(this, 10);
    }

    /**
     * Any earlier dialog is dismissed before the field is replaced, so repeated calls leave a
     * single dialog on screen.
     */
    public void showInfoCompleteDialog(Bundle extras) {
        DialogUtil.dismiss(infoCompleteDialog);
        infoCompleteDialog = new PatientInfoCompleteDialog(this, R.style.transparent_dialog, extras, infoCompleteListener);
        infoCompleteDialog.show();
    }

    private PatientInfoCompleteDialog.OnCompleteListener infoCompleteListener = new PatientInfoCompleteDialog.OnCompleteListener() {

        @Override
        public void onComplete() {
            finishWithResult();
        }
    };

    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 10 is used when opening CreatePatientActivity
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Parcelable parcelable = data.getParcelableExtra("data");
            ((MeasurePatientSelPresenter) getPresenter()).selectPatient((PatientDBInfo) parcelable);
        }
    }
}
