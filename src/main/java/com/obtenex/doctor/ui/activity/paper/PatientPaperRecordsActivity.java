/*
 * Shows one patient's paper records as three tabbed PaperRecordFragment pages, for steps 0, 1 and
 * 2, all built with the id from the launch intent. The tab titles come from the paper_step string
 * array, and no presenter is used.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.paper.PaperRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class PatientPaperRecordsActivity extends SimepleToolbarActivity {
    /**
     * start() writes this key with putLong, and initView reads it with getLong.
     */
    public static final String EXTRA_ID = "id";

    List<Fragment> fragments = new ArrayList<>();
    XFragmentAdapter pagerAdapter;

    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    String[] stepTitles;

    @Override
    public void initView(Bundle savedInstanceState) {

        setupToolbarTitle(getString(R.string.paper));

        stepTitles = getResources().getStringArray(R.array.paper_step);
        // Expects the intent to carry extras, as start() provides. getLong returns 0 when the key
        // is absent.
        Bundle extras = getIntent().getExtras();
        long id = extras.getLong(EXTRA_ID);

        // The list is cleared first, so running initView again does not add a second set of three
        // pages.
        fragments.clear();

        fragments.add(PaperRecordFragment.newInstance(0, id));
        fragments.add(PaperRecordFragment.newInstance(1, id));
        fragments.add(PaperRecordFragment.newInstance(2, id));

        // The adapter is built only once, and it is given this same fragments list, which was just
        // refilled.
        if (pagerAdapter == null) {
            pagerAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, stepTitles);
        }
        mViewPager.setAdapter(pagerAdapter);

        // With three pages, a limit of 3 keeps every page alive while the user switches tabs, so
        // no page is rebuilt.
        mViewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab for each adapter page and labels it with that page's
        // title.
        mTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    public static void start(Context context, long id) {
        Router.newIntent((Activity) context)
                .to(PatientPaperRecordsActivity.class)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to super, which in the support library passes results on to fragments that
        // started an activity for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
