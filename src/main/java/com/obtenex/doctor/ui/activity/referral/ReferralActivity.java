/*
 * Shows two referral pages in a ViewPager, the referral list at index 0 and the apply page at
 * index 1, switched by a segment control. A segment change moves the pager to the same index
 * without animation. Both fragments are added in setupViews, and the pager adapter is created only
 * once.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.router.Router;
import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.referral.ReferralApplyFragment;
import com.obtenex.doctor.ui.fragment.referral.ReferralListFragment;

import java.util.ArrayList;
import java.util.List;

public class ReferralActivity extends SimepleToolbarActivity {

    @BindView(R.id.segmentView)
    SegmentControlView segmentcontrolview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    XFragmentAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView(Bundle state) {
        setupToolbarTitle(getString(R.string.referral));

        setupViews();
    }

    private void setupViews() {

        segmentcontrolview.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index) {
                // Guards against a segment change after the pager field has been set to null on
                // unbind.
                if (viewpager != null) {
                    // Passing false switches pages at once with no smooth scroll.
                    viewpager.setCurrentItem(index, false);
                }
            }
        });

        segmentcontrolview.setViewPager(viewpager);
        // Index 0 is selected before the adapter is attached, which matches the list page the
        // pager shows first.
        segmentcontrolview.setSelectedIndex(0);
        segmentcontrolview.setGradient(true);

        // The order in which fragments are added fixes the page indices that the segment indices
        // map to: list at 0, apply at 1.
        fragments.add(ReferralListFragment.newInstance());

        fragments.add(ReferralApplyFragment.newInstance());

        if (pagerAdapter == null) {
            // No page titles are given to the adapter.
            pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        }
        viewpager.setAdapter(pagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    public static void start(Context context) {
        Router.newIntent((Activity) context)
                .to(ReferralActivity.class)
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
