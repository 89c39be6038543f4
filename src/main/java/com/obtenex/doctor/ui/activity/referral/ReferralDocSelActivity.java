/*
 * Shows a doctor list to choose from on the paged, refreshable screen that BasePageActivity
 * provides, with both pull-to-refresh and load-more switched on. Loading is delegated to
 * ReferralDocSelPresenter. Tapping a row passes that row's ReferralDoctor to the presenter's
 * selectDoctor. The toolbar title is set in initData.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.referral.ReferralDocSelPresenter;
import com.obtenex.doctor.net.bean.referral.HospitalDoctorSet;
import com.obtenex.doctor.ui.activity.BasePageActivity;
import com.obtenex.doctor.ui.adapter.referral.ReferralDocAdapter;

import java.util.ArrayList;

import cn.droidlover.xdroidmvp.router.Router;

public class ReferralDocSelActivity extends BasePageActivity {

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public ReferralDocSelPresenter newPresenter() {
        return new ReferralDocSelPresenter();
    }

    @Override
    public int getPageLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter starts empty, and the rows arrive through the paging base class after the
        // presenter loads them.
        ReferralDocAdapter adapter = new ReferralDocAdapter(new ArrayList<>());
        // The activity is registered under BaseQuickAdapter.OnItemClickListener. The override onItemClick(...) below is the matching
        // callback.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        return adapter;
    }

    @Override
    public void loadData() {
        ((ReferralDocSelPresenter) getPresenter()).loadData();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initData() {
        setupToolbarTitle(getString(R.string.select_doc));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is a ReferralDoctor. The chosen doctor goes to the
        // presenter unchanged.
        HospitalDoctorSet.ReferralDoctor referralDoctor = (HospitalDoctorSet.ReferralDoctor) adapter.getData().get(position);

        ((ReferralDocSelPresenter) getPresenter()).selectDoctor(referralDoctor);
    }

    public static void start(Context context) {
        // Needs an Activity context, because the cast fails with ClassCastException for any other
        // Context.
        Router.newIntent((Activity) context)
                .to(ReferralDocSelActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // After the home button finishes the activity, the item is still passed on to super.
        return super.onOptionsItemSelected(item);
    }
}
