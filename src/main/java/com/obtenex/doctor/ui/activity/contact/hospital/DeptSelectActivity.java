/*
 * Hosts a DeptSelectFragment in the shared select layout, with the toolbar titled by the name
 * passed in the launching intent and the fragment created for the int id passed with it. start
 * packs the name and id as extras, and initData reads them back, sets the title, then adds the
 * fragment unless the container already holds one. The activity implements the fragment's
 * selection listener and closes on the toolbar home button.
 */
package com.obtenex.doctor.ui.activity.contact.hospital;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.hospital.DeptData;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.hospital.DeptSelectFragment;

public class DeptSelectActivity extends SimepleToolbarActivity implements DeptSelectFragment.OnDeptSelectedListener {

    /**
     * Extra keys shared by start and initData. If a key is missing, getString yields a null title
     * and getInt yields 0. getExtras returns null for an intent with no extras, so this screen
     * must be launched through start.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    DeptSelectFragment fragment;
    private int deptId;
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString(EXTRA_NAME);
        setupToolbarTitle(title);
        // deptId must be read before initFragment runs, because newInstance takes it as the
        // fragment's argument.
        deptId = bundle.getInt(EXTRA_ID);
        initFragment();

    }

    private void initFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment into
        // view_container. Looking it up first keeps a second copy from being added on top of it.
        fragment = (DeptSelectFragment) supportFragmentManager.findFragmentById(R.id.view_container);
        if (fragment == null) {
            fragment = DeptSelectFragment.newInstance(deptId);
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

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static void start(Context context, String name, int id) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(DeptSelectActivity.class)
                .putInt(EXTRA_ID, id)
                .putString(EXTRA_NAME, name)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The home arrow finishes the screen, and the event still falls through to super
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(int position, Object data) {
        DeptData.DeptInfo deptInfo = (DeptData.DeptInfo) data;
    }
}
