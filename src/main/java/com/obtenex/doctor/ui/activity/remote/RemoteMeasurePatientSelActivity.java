/*
 * Lets the doctor pick a single patient for a remote measurement, using PatientSelFragment inside
 * R.id.view_container and no presenter. Picking a patient stores it as a one-element list in the
 * DataManager parameters and moves on to RemoteMeasureSettingActivity. The toolbar add action
 * opens patient creation instead.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;
import com.obtenex.doctor.data.remote.DataManager;

import java.util.ArrayList;
import java.util.List;

public class RemoteMeasurePatientSelActivity extends SimepleToolbarActivity implements
        PatientSelFragment.SearchCallback {
    PatientSelFragment patientFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.my_patients));
        addPatientFragment();
    }

    private void addPatientFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up first avoids adding a second copy when the FragmentManager has
        // already restored one, for example after a configuration change.
        patientFragment = (PatientSelFragment) fragmentManager.findFragmentById(R.id.view_container);
        if (patientFragment == null) {
            patientFragment = PatientSelFragment.newInstance(false, true);
            fragmentManager.beginTransaction()
                    .add(R.id.view_container, patientFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    @Override
    public Object newPresenter() {
        // No presenter; this screen's logic lives in the fragment callbacks below.
        return null;
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(RemoteMeasurePatientSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add:
                CreatePatientActivity.start(this, 10);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_add_person;
    }

    @Override
    public void onSearchStarted() {

    }

    @Override
    public void onItemSelected(int pos, Object o) {
        // The cast assumes the fragment hands back a PatientDBInfo; any other object throws
        // ClassCastException.
        List<PatientDBInfo> list = new ArrayList<>();
        list.add((PatientDBInfo) o);
        //保存选中的病人
        DataManager.getInstance().getParams().setPatients(list);
        // The patient is stored before the next screen starts, and since finish() is not called
        // this screen stays on the back stack.
        RemoteMeasureSettingActivity.start(this);
    }
}
