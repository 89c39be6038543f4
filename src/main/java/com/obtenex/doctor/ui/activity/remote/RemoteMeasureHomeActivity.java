/*
 * Hosts the remote-measurement home: a tab strip over a ViewPager with three
 * RemoteMeasureStepFragment pages, indexed 0 to 2 and titled from the remote_measure_step string
 * array, plus a button that starts a new measurement by opening MeasureItemSelActivity. All setup
 * happens in initView; the presenter is only created here.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.remote.RemoteMeasureHomePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.remote.RemoteMeasureStepFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteMeasureHomeActivity extends SimepleToolbarActivity<RemoteMeasureHomePresenter> {
    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_new_measure)
    TextView tvNewMeasure;

    String[] titles;
    List<Fragment> fragments = new ArrayList<>();
    XFragmentAdapter pagerAdapter;

    @Override
    public RemoteMeasureHomePresenter newPresenter() {
        return new RemoteMeasureHomePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.remote_measure));
        titles = getResources().getStringArray(R.array.remote_measure_step);
        // The list is cleared before refilling so a repeated initView still ends with exactly
        // three pages rather than six.
        fragments.clear();
        fragments.add(RemoteMeasureStepFragment.newInstance(0));
        fragments.add(RemoteMeasureStepFragment.newInstance(1));
        fragments.add(RemoteMeasureStepFragment.newInstance(2));

        // The adapter is built only on the first call and reused afterwards.
        if (pagerAdapter == null) {
            pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        }

        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 is at least the page count minus one, so all three step pages stay alive
        // while the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter.
        mTablayout.setupWithViewPager(mViewPager);

        // One-second throttleFirst so a double tap opens the item selection screen only once.
        RxView.clicks(tvNewMeasure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MeasureItemSelActivity.start(getActivityContext());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_measure;
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(RemoteMeasureHomeActivity.class).launch();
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
