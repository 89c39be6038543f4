/*
 * Ventilator live view built on ReadingsPresenter. prepare reads the device number from the
 * intent, opens the reading session and shows the number. Readings arrive through the show
 * override, which fills ten value labels, appends one point to each of four charts and adds the
 * reading's average pressure to sumPressure. result divides that total, and the inherited sumSpo2,
 * by the inherited seen count, and adds minSpo2 to form the summary sentence.
 */
package com.obtenex.doctor.presenter.measure.dawn;

import com.obtenex.doctor.net.bean.measure.DeviceReading;
import com.obtenex.doctor.presenter.measure.ChartHelper;
import com.obtenex.doctor.presenter.measure.ReadingsPresenter;
import com.obtenex.doctor.ui.activity.measure.dawn.MeasureDawnActivity;

import java.util.Locale;

/**
 * 呼吸机实时测量：每秒从服务器取设备上传的新读数，更新各项数值与四条曲线；返回即结束测量并出报告
 */
public class MeasureDawnPresenter extends ReadingsPresenter<MeasureDawnActivity> {
    /**
     * Running total of AVGP over every reading passed to show; result divides it by seen to get
     * the average pressure.
     */
    private float sumPressure;

    public void prepare() {
        String devNo = getV().getIntent().getStringExtra(MeasureDawnActivity.DEV_NO);
        openSession(devNo);
        getV().tvDevNo.setText(devNo);
    }

    @Override
    protected void show(DeviceReading r, int index) {
        MeasureDawnActivity v = getV();
        v.tvOutPre.setText(format(r.getEPAP()));
        v.tvInPre.setText(format(r.getIPAP()));
        v.tvFreq.setText(String.valueOf(r.getRATE()));
        v.tvPeakPre.setText(format(r.getPEAK()));
        v.tvEndPre.setText(format(r.getENDP()));
        v.tvLeakValue.setText(format(r.getLEAK()));
        v.tvBreathValue.setText(String.valueOf(r.getTIDAL()));
        v.tvAvgPre.setText(format(r.getAVGP()));
        v.tvBeatFreq.setText(String.valueOf(r.getPR()));
        v.tvOxy.setText(r.getSPO2() + "%");
        // Charts 0 to 3 hold pressure, flow, pulse rate and SpO2. Each call passes a fresh data
        // set from createDataSet, and index is the x position.
        ChartHelper.addPoint(v.charts.get(0), v.createDataSet(), index, r.getPRESSURE());
        ChartHelper.addPoint(v.charts.get(1), v.createDataSet(), index, r.getFLOW());
        ChartHelper.addPoint(v.charts.get(2), v.createDataSet(), index, r.getPR());
        ChartHelper.addPoint(v.charts.get(3), v.createDataSet(), index, r.getSPO2());
        sumPressure += r.getAVGP();
    }

    private static String format(float value) {
        // One decimal place, e.g. 12.36f shows as 12.4.
        return String.format(Locale.CHINA, "%.1f", value);
    }

    @Override
    protected String result() {
        // %% prints a literal percent sign. The SpO2 average uses integer division, so sumSpo2
        // 1905 over 20 readings gives 95.
        return String.format(Locale.CHINA, "平均压力%.1fcmH2O，平均血氧%d%%，最低血氧%d%%", sumPressure / seen, sumSpo2 / seen,
                minSpo2);
    }
}
