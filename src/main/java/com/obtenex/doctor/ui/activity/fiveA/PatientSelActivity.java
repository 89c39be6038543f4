package com.obtenex.doctor.ui.activity.fiveA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.presenter.fiveA.PatientSelPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;
import com.obtenex.doctor.ui.widget.CaseDateDialog;
import com.obtenex.doctor.ui.widget.PatientInfoCompleteDialog;
import com.obtenex.doctor.util.DialogUtil;

/**
 * 肺结节 5A 新建病例：选择患者（或新建患者），补全资料后选择建档日期
 */
public class PatientSelActivity extends SimepleToolbarActivity implements PatientSelFragment.SearchCallback {

    PatientSelFragment patientSelFragment;
    private CaseDateDialog caseDateDialog;
    private PatientInfoCompleteDialog patientInfoCompleteDialog;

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
        return new PatientSelPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.select_patient));
        FragmentManager fm = getSupportFragmentManager();
        patientSelFragment = (PatientSelFragment) fm.a(R.id.view_container);
        if (patientSelFragment == null) {
            patientSelFragment = PatientSelFragment.newInstance(false, true);
            fm.a().a(R.id.view_container, patientSelFragment).h();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    public static void start(Context context) {
        cn.a.a.i.a_2.a((Activity) context).a(PatientSelActivity.class).a();
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_add_person;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                CreatePatientActivity.startWithType(getActivity(), 1, 10);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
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
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            PatientDBInfo patient = data.getParcelableExtra("data");
            ((PatientSelPresenter) getPresenter()).selectPatient(0, patient);
        }
    }

    public void showCaseDateDialog() {
        DialogUtil.dismiss(caseDateDialog);
        caseDateDialog = new CaseDateDialog(this, 0, caseDateListener);
        caseDateDialog.show();
    }

    public void showPatientInfoCompleteDialog(Bundle bundle) {
        DialogUtil.dismiss(patientInfoCompleteDialog);
        patientInfoCompleteDialog = new PatientInfoCompleteDialog(this, R.style.transparent_dialog, bundle,
                patientInfoCompleteListener);
        patientInfoCompleteDialog.show();
    }
}
