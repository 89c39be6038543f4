/*
 * Shows an oximetry report, taking the values either from the launching intent or from a saved
 * record fetched from the server, and adds a short text judgment. init must run before loadReport,
 * because it reads the record id that decides which source loadReport uses. Both paths end in
 * show, which fills the three value views and the state text.
 */
package com.obtenex.doctor.presenter.measure.keruikang;

import android.content.Intent;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.equipment.keruikang.RecordData;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.keruikang.ReportKRKActivity;

import io.reactivex.functions.Consumer;

/**
 * 血氧报告：刚测得的数值（从测量页带来）或已保存的测量记录，并给出判断
 */
public class ReportPresenter extends BasePresenter<ReportKRKActivity> {
    /**
     * Record id from the intent. 0, which is also the default when the extra is missing, means the
     * values arrived with the intent rather than being on the server.
     */
    private int record;
    private String name;

    public void init() {
        Intent intent = getV().getIntent();
        record = intent.getIntExtra(ReportKRKActivity.EXTRA_RECORD, 0);
        name = intent.getStringExtra(ReportKRKActivity.EXTRA_NAME);
        getV().setTitleText(name + getV().getString(R.string.some_ones_measure_report));
    }

    public void loadReport() {
        if (record == 0) {
            Intent intent = getV().getIntent();
            // Missing extras default to 0, so a report opened without values shows 0% and falls in
            // the low SpO2 band.
            show(intent.getIntExtra(ReportKRKActivity.EXTRA_SPO2, 0), intent.getIntExtra(ReportKRKActivity.EXTRA_PR, 0),
                    intent.getFloatExtra(ReportKRKActivity.EXTRA_PI, 0f));
            return;
        }
        request(MeasureApi.getOximetry(record), new Consumer<RecordData.DATABean>() {
            @Override
            public void accept(RecordData.DATABean data) throws Exception {
                show(data.getSPO2(), data.getPR(), data.getPI());
            }
        });
    }

    private void show(int spo2, int pr, float pi) {
        ReportKRKActivity v = getV();
        v.tvSpo2.setText(spo2 + "%");
        v.tvPr.setText(String.valueOf(pr));
        v.tvPi.setText(pi + "%");
        String state;
        // SpO2 bands: 95 and above is normal, 90 to 94 is mild, and below 90 is low. For example,
        // 92 fails the first test, passes the second and gets the mild text.
        if (spo2 >= 95) {
            state = v.getString(R.string.measure_spo2_normal);
        } else if (spo2 >= 90) {
            state = v.getString(R.string.measure_spo2_mild);
        } else {
            state = v.getString(R.string.measure_spo2_low);
        }
        // A pulse rate outside 60 to 100 adds a second phrase after a full-width comma. 60 and 100
        // add nothing. For example, pr 58 with spo2 96 gives the normal text, then the comma, then
        // the low-rate text.
        if (pr > 100) {
            state += "，" + v.getString(R.string.measure_pr_high);
        } else if (pr < 60) {
            state += "，" + v.getString(R.string.measure_pr_low);
        }
        v.tvState.setText(state);
    }

    public void goBack() {
        getV().finish();
    }
}
