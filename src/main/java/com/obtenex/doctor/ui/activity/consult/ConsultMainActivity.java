/*
 * Consultation home screen with a segment control over a ViewPager. initData sets the title and
 * calls ConsultMainPresenter.init. setupTabs is public and is not called within this class; it
 * adds a receive page when hasReceive is true and an apply page when hasApply is true, in that
 * order. It then links the segment control and pager so they switch together, and hides the banner
 * layout when either flag is false.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.router.Router;
import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.consult.ConsultMainPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.consult.ConsultApplyFragment;
import com.obtenex.doctor.ui.fragment.consult.ConsultReceiveFragment;

import java.util.ArrayList;
import java.util.List;

public class ConsultMainActivity extends SimepleToolbarActivity {

    @BindView(R.id.segmentView)
    SegmentControlView segmentcontrolview;

    XFragmentAdapter pagerAdapter;

    /**
     * Pages handed to XFragmentAdapter; each setupTabs call appends to this same list, so repeated
     * calls add the pages again.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.layout_banner)
    LinearLayout layoutBanner;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.expert_consult));
        ((ConsultMainPresenter) getPresenter()).init();
    }

    public void setupTabs(final boolean hasReceive, final boolean hasApply) {
        segmentcontrolview.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index) {
                // viewpager is null after unbind, so a segment event that comes later is ignored
                // instead of crashing; false switches pages without the scroll animation.
                if (viewpager != null) {
                    viewpager.setCurrentItem(index, false);
                }
            }
        });
        // The segment index is used as the pager index, so segment 0 shows the first page added
        // below.
        segmentcontrolview.setViewPager(viewpager);
        segmentcontrolview.setSelectedIndex(0);
        segmentcontrolview.setGradient(true);
        if (hasReceive) {
            fragments.add(ConsultReceiveFragment.newInstance());
        } else {
            layoutBanner.setVisibility(View.GONE);
        }
        if (hasApply) {
            fragments.add(ConsultApplyFragment.initRefreshLayout());
        } else {
            layoutBanner.setVisibility(View.GONE);
        }
        // The adapter is created only after the list is filled, so the pager sees every added page
        // from the start.
        pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        viewpager.setAdapter(pagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_main;
    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public ConsultMainPresenter newPresenter() {
        return new ConsultMainPresenter();
    }

    public static void start(Context context) {
        Router.newIntent((Activity) context).to(ConsultMainActivity.class).launch();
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
        return super.onOptionsItemSelected(item);
    }
}
