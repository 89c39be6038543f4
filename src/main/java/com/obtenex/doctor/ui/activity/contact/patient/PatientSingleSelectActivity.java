/*
 * Shows the doctor's patient list for picking a single patient. initData sets the title and places
 * one PatientSelFragment in view_container, and the fragment reports picks back through
 * SearchCallback. A picked row opens that patient's home screen by id. The toolbar items open
 * patient creation or patient search, or close the screen.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.contact.search.PatientSearchActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

public class PatientSingleSelectActivity extends SimepleToolbarActivity implements PatientSelFragment.SearchCallback {

    PatientSelFragment patientFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.my_patients));
        initFragment();
    }

    @Override
    public int d() {
        return R.layout.activity_base_select;
    }

    /**
     * Looks for an existing fragment first, so that when the activity is recreated and the manager
     * has restored the fragment, a second copy is not added on top of it.
     */
    private void initFragment() {
        // FragmentManager
        FragmentManager fm = getSupportFragmentManager();
        // 通过资源ID，拿到这个Fragment
        patientFragment = (PatientSelFragment) fm.findFragmentById(R.id.view_container);
        if (patientFragment == null) {
            // 如果Fragment为空，也就是首次进入界面，创建
            patientFragment = PatientSelFragment.newInstance(false, false);
            fm.beginTransaction().add(R.id.view_container, patientFragment).commit();
        }
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.menu_search_add;
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                CreatePatientActivity.start(this, 10);
                break;
            case R.id.action_search:
                PatientSearchActivity.start(this);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Every branch above breaks and then reaches this call, so the base handler also sees the
        // add, search and home items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearchStarted() {

    }

    @Override
    public void onItemSelected(int position, Object object) {
        // Assumes the fragment hands back a PatientDBInfo; any other object fails the cast with a
        // ClassCastException.
        PatientHomeActivity.start(this, ((PatientDBInfo) object).getId());

    }

    /**
     * 打开与该activity对应的视图
     *
     * @param activity
     */
    public static void start(Context activity) {
        // The Context is cast to Activity, so passing an application or service context throws a
        // ClassCastException.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) activity)
                .to(PatientSingleSelectActivity.class)
                .launch();
    }

}
