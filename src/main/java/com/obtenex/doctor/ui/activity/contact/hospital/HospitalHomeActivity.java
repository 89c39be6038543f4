/*
 * Shows a hospital's home screen: logo, name, level, description and a department-doctor entry,
 * with setup, loading and the entry's click delegated to a HospitalHomePresenter. initData sets a
 * fixed title, wires the throttled click, then calls the presenter's init and loadData in that
 * order. The bound views are public fields, so code outside the class, such as the binding class,
 * can assign them. start passes the hospital's long id and name as extras.
 */
package com.obtenex.doctor.ui.activity.contact.hospital;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.contact.hospital.HospitalHomePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

public class HospitalHomeActivity extends SimepleToolbarActivity {

    /**
     * The id is stored with putLong, so reading it back needs getLong; getInt on that key yields
     * the default instead.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_hosp_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_dept_doctor)
    public TextView tvDeptDoctor;


    @Override
    public Object createPresenter() {
        // The presenter instance comes from the public newPresenter, so overriding that method
        // changes which presenter this screen uses.
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.hospital_main));
        // The click is wired before the presenter runs, and init is called ahead of loadData.
        bindDeptClick();
        ((HospitalHomePresenter) getPresenter()).init();
        ((HospitalHomePresenter) getPresenter()).loadData();
    }

    private void bindDeptClick() {
        // throttleFirst passes the first click and drops any others within the next second. For
        // example, taps at 0 ms, 400 ms and 1200 ms produce calls at 0 ms and 1200 ms.
        RxView.clicks(tvDeptDoctor)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((HospitalHomePresenter) getPresenter()).onDeptDoctorClick();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_home;
    }

    public HospitalHomePresenter newPresenter() {
        return new HospitalHomePresenter();
    }

    public static void start(Context context, long id, String name) {
        // Requires an Activity context because of the cast.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(HospitalHomeActivity.class)
                .putLong(EXTRA_ID, id)
                .putString(EXTRA_NAME, name)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
