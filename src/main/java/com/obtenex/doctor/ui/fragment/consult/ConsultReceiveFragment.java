/*
 * Two-tab screen of received consultations. A ViewPager holds two ConsultListFragment pages
 * created with 2 and 3. tvWaite maps to page 0 and tvDone to page 1. Tab clicks and page swipes
 * both call selectTab, which marks the selected tab and runs a 200 ms animation that widens it
 * from 40 dp to 48 dp while the other shrinks back. No presenter is used.
 */
package com.obtenex.doctor.ui.fragment.consult;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConsultReceiveFragment extends XFragment {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_waite)
    TextView tvWaite;

    List<Fragment> fragments = new ArrayList<>();
    cn.droidlover.xdroidmvp.base.XFragmentAdapter pagerAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps the list at exactly two pages if initData runs again.
        fragments.clear();
        fragments.add(ConsultListFragment.newInstance(2));
        fragments.add(ConsultListFragment.newInstance(3));

        // An existing pager adapter is reused rather than rebuilt.
        if (pagerAdapter == null) {
            pagerAdapter = new cn.droidlover.xdroidmvp.base.XFragmentAdapter(getChildFragmentManager(), fragments, null);
        }
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side alive off screen, so both list pages stay created.
        mViewPager.setOffscreenPageLimit(2);
        initTabs();
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consult_receive;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 1 is the done tab and page 0 the waiting tab, which keeps the tab highlight in
            // step with swipes.
            selectTab(position == 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private int maxWidth, minWidth;

    private void initTabs() {
        // These widths must be set before selectTab, since the animation range is maxWidth minus
        // minWidth (8 dp in pixels).
        minWidth = Kits.Dimens.dpToPxInt(getActivity(), 40);
        maxWidth = Kits.Dimens.dpToPxInt(getActivity(), 48);
        selectTab(false);

        RxView.clicks(tvDone).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        selectTab(true);
                        mViewPager.setCurrentItem(1);
                    }
                });

        RxView.clicks(tvWaite).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        selectTab(false);
                        mViewPager.setCurrentItem(0);
                    }
                });
    }

    /**
     * Selection is set before the animation starts, because the update listener reads
     * tvDone.isSelected each frame to decide which tab grows.
     */
    private void selectTab(boolean isDone) {
        tvDone.setSelected(isDone);
        tvWaite.setSelected(!isDone);

        // Animates an offset from 0 to the width difference over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, maxWidth - minWidth).setDuration(200);
        animator.addUpdateListener(widthAnimatorListener);
        animator.start();
    }

    // widens the selected tab from minWidth and shrinks the other from maxWidth
    ValueAnimator.AnimatorUpdateListener widthAnimatorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Worked example: at offset 0 the selected tab is 40 dp and the other 48 dp. At the
            // final offset of 8 dp they swap to 48 dp and 40 dp.
            int offset = (Integer) animation.getAnimatedValue();
            boolean isDone = tvDone.isSelected();

            tvDone.getLayoutParams().width = isDone ? minWidth + offset : maxWidth - offset;
            tvWaite.getLayoutParams().width = !isDone ? minWidth + offset : maxWidth - offset;
            // Changing layout params alone does not resize a view, so requestLayout is needed for
            // each width change to show.
            tvDone.requestLayout();
            tvWaite.requestLayout();
        }
    };

    /**
     * Returns a fragment with no arguments. Its pages are built in initData.
     */
    public static ConsultReceiveFragment newInstance() {
        return new ConsultReceiveFragment();
    }
}
