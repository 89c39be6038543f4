/*
 * Takes readings pushed from a Bluetooth oximeter through handleData, skips any without a positive
 * SpO2 and pulse rate, and counts down from SAMPLES valid readings. When the count is reached,
 * finishMeasure stops the device, averages the sums, saves them to the session's record and opens
 * the report with the same values. cancelMeasure and abortMeasure both stop the device and, if no
 * result has been taken, close the record as cancelled before finishing the activity. The done
 * flag ensures that at most one of the save or the cancel request is sent, and drops readings that
 * arrive afterwards.
 */
package com.obtenex.doctor.presenter.measure.keruikang;

import android.os.Bundle;

import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.measure.MeasureNavigator;
import com.obtenex.doctor.ui.activity.measure.keruikang.MeasureKRKActivity;
import com.obtenex.doctor.ui.activity.measure.keruikang.ReportKRKActivity;
import com.obtenex.doctor.ui.activity.measure.keruikang.helper.KrkDeviceHelper;

import io.reactivex.functions.Consumer;

import java.util.Locale;

/**
 * 科瑞康蓝牙血氧仪：搜索设备，连接后接收读数；连续测够规定秒数取平均值保存并出报告
 */
public class MeasurePresenter extends BasePresenter<MeasureKRKActivity> {
    /** 一次测量取的读数个数（约每秒一个） */
    public static final int SAMPLES = 15;
    private MeasureSession session;
    private int count;
    private int sumSpo2;
    private int sumPr;
    private float sumPi;
    /**
     * Set once a result is taken or the measurement is ended. After that, handleData ignores input
     * and end sends no cancel request.
     */
    private boolean done;

    public void init() {
        session = SessionManager.getInstance().getMeasureSession();
        getV().tvTime.setText(String.valueOf(SAMPLES));
    }

    public void searchDevices() {
        getV().showProgress();
        getV().startMeasuring();
    }

    public void handleData(Bundle data) {
        if (done) {
            return;
        }
        int spo2 = data.getInt(KrkDeviceHelper.KEY_SPO2);
        int pr = data.getInt(KrkDeviceHelper.KEY_PR);
        float pi = data.getFloat(KrkDeviceHelper.KEY_PI);
        // Non-positive values are not valid readings, so they neither count nor update the
        // display.
        if (spo2 <= 0 || pr <= 0) {
            return;
        }
        MeasureKRKActivity v = getV();
        v.updateState(MeasureKRKActivity.STATE_MEASURING);
        v.updateVitals(spo2, pr, pi);
        count++;
        sumSpo2 += spo2;
        sumPr += pr;
        sumPi += pi;
        // Remaining readings, e.g. 15 - 4 = 11 after the fourth valid reading.
        v.tvTime.setText(String.valueOf(SAMPLES - count));
        // finishMeasure sets done, so this branch runs only once.
        if (count >= SAMPLES) {
            finishMeasure();
        }
    }

    private void finishMeasure() {
        done = true;
        KrkDeviceHelper.stop();
        getV().updateState(MeasureKRKActivity.STATE_DONE);
        // Averages use float division, then rounding; e.g. sumSpo2 1427 over 15 is 95.13, saved as
        // 95.
        final int spo2 = Math.round(sumSpo2 / (float) count);
        final int pr = Math.round(sumPr / (float) count);
        // PI keeps one decimal place. For example, sumPi 22.7 over 15 gives 15.13 after the *10,
        // which rounds to 15 and becomes 1.5.
        final float pi = Math.round(sumPi * 10f / count) / 10f;
        String result = String.format(Locale.CHINA, "血氧%d%%，脉率%d次/分，灌注指数%.1f%%", spo2, pr, pi);
        request(MeasureApi.saveOximetry(session.getRecordId(), spo2, pr, pi, result),
                new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
                    @Override
                    public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                        // The report page receives the averaged values directly, and this screen
                        // closes only after the save succeeds.
                        ReportKRKActivity.startWithVitals(getV(), session.getPatient().getId(),
                                session.getPatient().getName(), MeasureNavigator.FROM_MEASURE, spo2, pr, pi);
                        getV().finish();
                    }
                });
    }

    public void cancelMeasure() {
        end();
        getV().finish();
    }

    public void abortMeasure() {
        end();
        getV().finish();
    }

    private void end() {
        KrkDeviceHelper.stop();
        // Checked so that a finished measurement is not later marked as cancelled.
        if (!done) {
            done = true;
            request(MeasureApi.endMeasure(session.getRecordId(),
                    RealtimeMeasureRecord.MeasureRecordItem.STATUS_CANCEL, "已取消"),
                    new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
                        @Override
                        public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                        }
                    });
        }
    }
}
