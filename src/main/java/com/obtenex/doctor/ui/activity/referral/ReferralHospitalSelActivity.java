/*
 * Lets the user pick a hospital for the referral currently being built, then moves on to choosing
 * a doctor. initData sets the title and puts a HospitalSelectFragment in the container. The
 * fragment reports the choice through onItemSelected, which writes the hospital into the referral
 * that ReferralManager marks as current and then opens ReferralDocSelActivity. There is no
 * presenter; the only shared state is the ReferralManager singleton, so a current referral must
 * already exist when this screen opens.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.hospital.HospitalSelectFragment;

public class ReferralHospitalSelActivity extends SimepleToolbarActivity implements HospitalSelectFragment.OnHospitalSelectedListener {

    HospitalSelectFragment hospitalFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.chose_hospital));
        initFragment();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looks for a fragment already in the container first. After a configuration change or a
        // restore, the FragmentManager has already re-added it, and adding a new one would stack a
        // second copy in the same container.
        hospitalFragment = (HospitalSelectFragment) fragmentManager
                .findFragmentById(R.id.view_container);
        if (hospitalFragment == null) {
            hospitalFragment = HospitalSelectFragment.newInstance(0, true);
            fragmentManager.beginTransaction().add(R.id.view_container, hospitalFragment).commit();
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
        // The context is cast to Activity before the launch, so passing an application or service
        // context throws ClassCastException.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(ReferralHospitalSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The home item finishes the screen, but super is still called, so any base-class handling
        // of the same item runs as well.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearchStart() {

    }

    @Override
    public void onItemSelected(int page, Object model) {
        HospInfo hosp = (HospInfo) model;
        // The hospital is stored on the shared referral object instead of being returned as an
        // activity result. The doctor screen started next works on the same current id.
        long refId = ReferralManager.getInstance().getCurrentId();
        ReferralManager.getInstance().get(refId).setHospital((HospInfo) model);
        ReferralDocSelActivity.start(this);
    }
}
