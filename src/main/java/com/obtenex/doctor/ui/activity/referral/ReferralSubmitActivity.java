/*
 * Final review screen for a referral before it is sent. initData sets the title and makes the
 * status bar transparent behind the toolbar. It wires throttled clicks to ReferralSubmitPresenter
 * actions: the submit button submits, the edit icon edits, the doctor name picks a doctor and the
 * patient name picks a patient. It then passes the long referral id from the intent to the
 * presenter and loads the data. A choice made on another screen comes back through
 * onActivityResult under REQUEST_SELECT_PERSON and goes to the presenter's onSelected.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.c.n.ReferralSubmitPresenter;
import com.obtenex.doctor.d.ActivityHelper;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 转诊提交页
 */
public class ReferralSubmitActivity extends SimepleToolbarActivity<ReferralSubmitPresenter> {

    @BindView(R.id.tv_patient_name)
    public TextView tvPatientName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_addr)
    public TextView tvAddr;
    @BindView(R.id.tv_doc_name)
    public TextView tvDoc;
    @BindView(R.id.tv_consult)
    public TextView tvConsult;
    @BindView(R.id.iv_edit)
    public ImageView ivEdit;
    @BindView(R.id.et_desc)
    public TextView etDesc;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    public static final String EXTRA_ID = "id";
    /**
     * Matched in onActivityResult. It has the same value, 34, as the patient-selection screen's
     * code, but each activity only receives results for requests it started itself.
     */
    public static final int REQUEST_SELECT_PERSON = 34;

    public static void start(Context context, long id) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(ReferralSubmitActivity.class)
                .putLong(EXTRA_ID, id)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.referral_info));
        initToolbar();
        bindClicks();
        // The id is given to the presenter before loadData, so the load works on the referral this
        // screen was opened for.
        getPresenter().setReferralId(getIntent().getExtras().getLong(EXTRA_ID));
        getPresenter().loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral_send;
    }

    @Override
    public ReferralSubmitPresenter createPresenter() {
        return new ReferralSubmitPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initToolbar() {
        bindClicks();
        // StatusBarUtil with alpha 0 makes the status bar fully transparent and offsets mToolbar
        // so it is not drawn beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, mToolbar);
        ActivityHelper.init(this);
    }

    private void bindClicks() {
        // Each click stream keeps only the first tap per second, so one double tap sends at most
        // one submit or opens at most one picker.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getPresenter().submit();
            }
        });

        RxView.clicks(ivEdit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getPresenter().edit();
            }
        });
        // Tapping the doctor or patient name lets the user change that part of the referral
        // through the presenter instead of going back through the earlier screens.
        RxView.clicks(tvDoc).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getPresenter().selectDoctor();
            }
        });
        RxView.clicks(tvPatientName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getPresenter().selectPatient();
            }
        });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PERSON && resultCode == Activity.RESULT_OK) {
            // The chosen items come back as a raw ArrayList under "data", and the presenter
            // decides how to apply them to the referral.
            ArrayList patientChatInfos = data.getExtras().getParcelableArrayList("data");
            getPresenter().onSelected(patientChatInfos);
        }
    }
}
