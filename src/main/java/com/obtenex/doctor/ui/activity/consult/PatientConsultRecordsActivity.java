/*
 * Shows a patient's consultation records as five tabbed pages, each a ConsultFragment for the same
 * patient ID with a different type code. start() passes the patient ID as a long extra, and
 * initData reads it back and builds the fragment list. That list and the title array go to one
 * XFragmentAdapter, which the ViewPager and TabLayout then share.
 */
package com.obtenex.doctor.ui.activity.consult;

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
import com.obtenex.doctor.ui.fragment.consult.ConsultFragment;

import java.util.ArrayList;
import java.util.List;

public class PatientConsultRecordsActivity extends SimepleToolbarActivity {

    public static final String EXTRA_ID = "id";
    XFragmentAdapter adapter;
    String[] titles;

    /**
     * Filled in initData; the order pages are added here is the order of the tabs.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    @BindView(R.id.tabLayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper;
    }

    /**
     * context must be an Activity because it is cast; userId travels as the EXTRA_ID long extra
     * that initData reads.
     */
    public static void start(Context context,long userId) {
        Router.newIntent((Activity) context).to(PatientConsultRecordsActivity.class).putLong(EXTRA_ID, userId).launch();
    }

    @Override
    public void initData(Bundle bundle) {
        setupToolbarTitle(getString(R.string.consultation));
        titles = getResources().getStringArray(R.array.consult_titles);

        mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        long id = getIntent().getExtras().getLong(EXTRA_ID);
        // Cleared first so the list holds exactly the five pages below even if initData runs again
        // on this instance.
        fragments.clear();
        fragments.add(ConsultFragment.newInstance(3, id));
        fragments.add(ConsultFragment.newInstance(4, id));
        fragments.add(ConsultFragment.newInstance(5, id));
        fragments.add(ConsultFragment.newInstance(2, id));
        fragments.add(ConsultFragment.newInstance(6, id));

        if (adapter == null)
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps all of them in memory, so switching tabs does not
        // tear any page down.
        mViewPager.setOffscreenPageLimit(5);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles and
        // follow swipes.
        mTablayout.setupWithViewPager(mViewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes this screen; the call still falls through to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
