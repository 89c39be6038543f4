/*
 * Shows one patient's measurement records by hosting a MeasureRecordsFragment built from the
 * patient id and name that start puts into the intent. It has no presenter; it only adds the
 * toolbar title and back handling around the fragment.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.measure.MeasureRecordsFragment;

import cn.droidlover.xdroidmvp.router.Router;

public class PatientMeasureRecordsActivity extends SimepleToolbarActivity{

    /**
     * Same values as the literal "name" and "id" keys that start and initFragment use.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_ID = "id";
    MeasureRecordsFragment fragment;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.measure_title));
        initFragment();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = (MeasureRecordsFragment) fragmentManager.findFragmentById(R.id.view_container);
        // The extras are read only when no fragment is found, meaning on first creation.
        // getExtras() needs the id extra to be present, and start always puts it.
        if (fragment == null) {
            String name = getIntent().getStringExtra("name");
            long patientId = getIntent().getExtras().getLong("id");
            fragment = MeasureRecordsFragment.newInstance(patientId, name);
            fragmentManager.beginTransaction().add(R.id.view_container, fragment).commit();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    public static void start(Context context, long id, String name) {
        Router.newIntent((Activity) context).to(PatientMeasureRecordsActivity.class).putLong("id", id).putString("name", name).launch();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home finishes first and then still passes the item to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
