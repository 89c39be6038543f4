/*
 * Shows the outcome of a submitted referral and takes the user back to ReferralActivity. initData
 * hands the referral id from the intent to ReferralResultPresenter and asks it to load the data
 * for the bound text views. Every way out goes through backToHome: the done button, the toolbar
 * home item and the back key. backToHome removes the referral from ReferralManager and brings
 * ReferralActivity to the front.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.c.n.ReferralResultPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

/**
 * 转诊结果页
 */
public class ReferralResultActivity extends SimepleToolbarActivity<ReferralResultPresenter> {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_addr)
    public TextView tvAddr;
    @BindView(R.id.tv_doctor)
    public TextView tvDoc;
    @BindView(R.id.tv_done)
    public TextView tvDone;

    public static final String EXTRA_ID = "id";

    public static void start(Context context, long id) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(ReferralResultActivity.class)
                .putLong(EXTRA_ID, id)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.referral_ok));
        // loadData is called after setReferralId, so it runs with this screen's referral id.
        getPresenter().setReferralId(getIntent().getExtras().getLong(EXTRA_ID));
        getPresenter().loadData();
        setupDoneButton();
    }

    private void setupDoneButton() {
        RxView.clicks(tvDone).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                backToHome();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral_result;
    }

    @Override
    public ReferralResultPresenter createPresenter() {
        return new ReferralResultPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backToHome();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on ACTION_DOWN and consumed by returning true, so the default
        // finish does not run. The same cleanup as the done button runs instead.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            backToHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提交完成
     */
    private void backToHome() {
        // Removes the referral by the id from the intent, so after leaving this screen
        // ReferralManager no longer holds it under that id.
        ReferralManager.getInstance().remove(getIntent().getExtras().getLong(EXTRA_ID));
        // With FLAG_ACTIVITY_CLEAR_TOP, if ReferralActivity is already in the task, every activity
        // above it is finished. That includes the selection screens, the submit screen and this
        // one, so pressing back does not return into the finished flow.
        cn.droidlover.xdroidmvp.router.Router.newIntent(getActivity()).to(ReferralActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch();
    }
}
