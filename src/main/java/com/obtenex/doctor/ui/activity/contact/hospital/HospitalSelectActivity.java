/*
 * Lists hospitals in a HospitalSelectFragment under a fixed title and opens the home screen of
 * whichever hospital the fragment reports as selected. initData sets the title and adds the
 * fragment unless the container already holds one. onItemSelected casts the selected item to
 * HospInfo and hands its id and name to HospitalHomeActivity.start. The toolbar home button
 * finishes the screen.
 */
package com.obtenex.doctor.ui.activity.contact.hospital;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.hospital.HospitalSelectFragment;

public class HospitalSelectActivity extends SimepleToolbarActivity implements HospitalSelectFragment.OnHospitalSelectedListener {

    HospitalSelectFragment fragment;
    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.member_of_union));

        initFragment();
    }

    @Override
    public void onSearchStart() {

    }

    private void initFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // This reuses a fragment restored after a configuration change rather than stacking a new
        // one.
        fragment = (HospitalSelectFragment) supportFragmentManager.findFragmentById(R.id.view_container);
        if (fragment == null) {
            // The fragment arguments are fixed here, unlike DeptSelectActivity, which takes its id
            // from the intent.
            fragment = HospitalSelectFragment.newInstance(0, true);
            supportFragmentManager.beginTransaction()
                    .add(R.id.view_container, fragment)
                    .commit();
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
        // Launches with no extras. The context must be an Activity because of the cast.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(HospitalSelectActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(int position, Object data) {
        // The selected data must be a HospInfo; any other type throws ClassCastException here.
        HospInfo info = (HospInfo) data;
        // The select screen is not finished, so back from the hospital home returns to this list.
        HospitalHomeActivity.start(this, info.getId(), info.getName());
    }
}
