/*
 * Hosts a single ReferralFragment for the id passed in the launch intent, inside the
 * view_container of a shared base layout. The activity has no presenter, and the home button
 * closes it.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.referral.ReferralFragment;

public class PatientReferralActivity extends SimepleToolbarActivity {
    public static final String EXTRA_ID = "id";

    ReferralFragment referralFragment;

    @Override
    public void initView(Bundle savedInstanceState) {

        setupToolbarTitle(getString(R.string.referral));

        setupFragment();
    }

    private void setupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may still hold the fragment. In
        // that case it is reused, and a new one is built only when none is found.
        referralFragment = (ReferralFragment) fragmentManager.findFragmentById(R.id.view_container);
        if (referralFragment == null) {
            Bundle extras = getIntent().getExtras();
            // Expects the extras that start() supplies. getLong returns 0 when the key is missing.
            long id = extras.getLong(EXTRA_ID);
            // The long id is narrowed to int. Values above Integer.MAX_VALUE wrap, so 2147483648
            // becomes -2147483648.
            referralFragment = ReferralFragment.newInstance((int) id);
            // commit() schedules the transaction rather than running it at once, so the fragment's
            // views exist only after the transaction has run.
            fragmentManager.beginTransaction().add(R.id.view_container, referralFragment).commit();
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


    public static void start(Context context, long id) {
        Router.newIntent((Activity) context)
                .to(PatientReferralActivity.class)
                .putLong(EXTRA_ID, id)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
