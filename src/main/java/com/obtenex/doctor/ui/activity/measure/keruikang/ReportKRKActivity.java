/*
 * Shows a blood-oxygen report with spo2, pulse rate, perfusion index and a state text, after
 * asking the presenter to init and load the report. It has two ways in: startForRecord passes a
 * stored record number, and startWithVitals passes measured values directly. Both also pass the
 * patient id, name and from. Back, from the toolbar or the key, goes to the presenter.
 */
package com.obtenex.doctor.ui.activity.measure.keruikang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.measure.keruikang.ReportPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

public class ReportKRKActivity extends SimepleToolbarActivity<ReportPresenter>{

    @BindView(R.id.tv_spo2)
    public TextView tvSpo2;
    @BindView(R.id.tv_pr)
    public TextView tvPr;
    @BindView(R.id.tv_pi)
    public TextView tvPi;
    @BindView(R.id.tv_state)
    public TextView tvState;

    /**
     * Intent keys. EXTRA_PATIENT_ID holds a long, EXTRA_PI a float, EXTRA_NAME a String and the
     * rest ints, so a reader must use the matching getters.
     */
    public static final String EXTRA_RECORD = "record";
    public static final String EXTRA_PATIENT_ID = "patientId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_SPO2 = "spo2";
    public static final String EXTRA_PR = "pr";
    public static final String EXTRA_PI = "pi";

    @Override
    public ReportPresenter buildPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.some_ones_measure_report));
        getPresenter().init();
        getPresenter().loadReport();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_krk;
    }

    /**
     * Sets the record but no vitals. The context must be an Activity because of the cast.
     */
    public static void startForRecord(Context context, long patientId, String name, int from, int record) {
        Router.newIntent((Activity) context)
                .to(ReportKRKActivity.class)
                .putInt(EXTRA_RECORD, record)
                .putInt(EXTRA_FROM, from)
                .putLong(EXTRA_PATIENT_ID, patientId)
                .putString(EXTRA_NAME, name)
                .launch();
    }

    /**
     * Sets spo2, pr and pi but no record. Note that pi is stored as a float, unlike the other two.
     */
    public static void startWithVitals(Context context, long patientId, String name, int from, int spo2, int pr, float pi) {
        Router.newIntent((Activity) context)
                .to(ReportKRKActivity.class)
                .putInt(EXTRA_SPO2, spo2)
                .putInt(EXTRA_PR, pr)
                .putInt(EXTRA_FROM, from)
                .putFloat(EXTRA_PI, pi)
                .putLong(EXTRA_PATIENT_ID, patientId)
                .putString(EXTRA_NAME, name)
                .launch();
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
            // Consumed so the default finish does not run, leaving the exit to the presenter.
            case KeyEvent.KEYCODE_BACK:
                getPresenter().goBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
