/*
 * Shows the doctor's own profile summary and lets the user open an edit screen for either of two
 * text sections. initView sets the toolbar title, wires the listeners, then asks ResumePresenter
 * to load the profile. A DoctorInfoChangeEvent on the shared RxBus triggers the same loadResume
 * call again, so each such event reloads the profile.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.common.event.DoctorInfoChangeEvent;
import com.obtenex.doctor.presenter.my.ResumePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

/**
 * 我的简介
 */
public class ResumeActivity extends SimepleToolbarActivity {

    /**
     * Request code passed to ModifyActivity by both edit buttons.
     */
    public final static int REQUEST_CODE = 0x37;

    @BindView(R.id.thumb)
    public ImageView ivThumb;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_job_title)
    public TextView tvTitle;

    @BindView(R.id.tv_edit_proficient)
    public TextView tvEditProf;

    @BindView(R.id.tv_edit_desc)
    public TextView tvEditDesc;

    @BindView(R.id.et_proficient)
    public TextView etProficient;

    @BindView(R.id.et_desc)
    public TextView etDesc;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.resume));
        initListeners();
        ((ResumePresenter) getPresenter()).loadResume();
    }

    private void initListeners() {
        // throttleFirst keeps only the first click in each one-second window, so a fast double tap
        // opens one ModifyActivity, not two.
        RxView.clicks(tvEditProf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The 7 here and the 8 in the next handler are the only difference between
                        // the two edit launches.
                        ModifyActivity.start(getContext(), REQUEST_CODE, 7);
                    }
                });

        RxView.clicks(tvEditDesc)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ModifyActivity.start(getContext(), REQUEST_CODE, 8);
                    }
                });

        // bindToLifecycle ends this subscription with the activity lifecycle, so events arriving
        // after teardown are no longer delivered to the presenter.
        RxBusImpl.get().toFlowable(DoctorInfoChangeEvent.class)
                .compose(this.<DoctorInfoChangeEvent>bindToLifecycle())
                .subscribe(new Consumer<DoctorInfoChangeEvent>() {
                    @Override
                    public void accept(DoctorInfoChangeEvent event) throws Exception {
                        ((ResumePresenter) getPresenter()).loadResume();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume;
    }

    @Override
    public ResumePresenter createPresenter() {
        return new ResumePresenter();
    }

    /**
     * The context is cast to Activity, so calling this with a non-Activity context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        Router.newIntent((Activity) context)
                .to(ResumeActivity.class)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, but the item is still passed to super and its result returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
