/*
 * Shows the detail of one breathing measurement record as a vertical list and lets the user turn
 * it into a report. start puts the record's identifiers into an intent. initView then initializes
 * the presenter, sets up the list and the make-report button, and asks the presenter to load data.
 * Back, from the toolbar or the hardware key, goes to the presenter. navigateToReport opens the
 * report screen and closes this one.
 */
package com.obtenex.doctor.ui.activity.measure.huxijia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.measure.huxijia.ResultHXJPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

/**
 * Description : 呼吸记录
 */
public class ResultHXJActivity extends SimepleToolbarActivity<ResultHXJPresenter> {
    /**
     * Intent keys that start writes. A reader must use the same key and type: a long for EXTRA_ID,
     * a String for EXTRA_DEV_NO and an int for the other three.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_RECORD_ID = "record_id";
    public static final String EXTRA_DEV_NO = "dev_no";
    public static final String EXTRA_M_TYPE = "mType";
    public static final String EXTRA_M_FROM = "mFrom";
    @BindView(R.id.listview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_make)
    TextView tvMake;

    @Override
    public ResultHXJPresenter buildPresenter() {
        return new ResultHXJPresenter();
    }

    public static void start(Context context, long id, String devNo, int recordId, int mType, int mFrom) {
        // The context is cast to Activity, so an application or service context throws
        // ClassCastException here.
        Router.newIntent((Activity) context)
                .to(ResultHXJActivity.class)
                .putLong(EXTRA_ID, id)
                .putInt(EXTRA_RECORD_ID, recordId)
                .putString(EXTRA_DEV_NO, devNo)
                .putInt(EXTRA_M_TYPE, mType)
                .putInt(EXTRA_M_FROM, mFrom)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_hxj;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.measure_detail));
        // The presenter is initialized before listeners are set and before loadData.
        // setupListeners also gives the list its layout manager, so the list can lay out rows once
        // data arrives.
        getPresenter().init();
        setupListeners();
        // 显示
        getPresenter().loadData();
    }

    private void setupListeners() {
        setupRecyclerView();
        // throttleFirst lets the first click through and drops the rest for one second. For
        // example, clicks at 0 ms, 300 ms and 1200 ms call makeReport twice: once for the first
        // click and once for the third.
        RxView.clicks(tvMake).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getPresenter().makeReport();
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getPresenter().goBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the default finish does not run and leaving
            // is up to the presenter.
            case KeyEvent.KEYCODE_BACK:
                getPresenter().goBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void navigateToReport(long patientId, String name, int from, int record) {
        ReportHXJActivity.start(this, patientId, from, name, record, record);
        // Finishing removes this screen from the back stack, so back from the report does not
        // return here.
        finish();
    }
}
