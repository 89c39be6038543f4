/*
 * Oximeter-watch live view on top of ReadingsPresenter. initData opens the session and zeroes the
 * labels, startMeasure starts the base polling, and show receives each reading with its index.
 * show tracks the first and latest timestamps, the time spent below 90% SpO2 and the number of
 * separate low episodes, then refreshes the dials, labels and chart. result reports the inherited
 * average and minimum SpO2 together with the episode count.
 */
package com.obtenex.doctor.presenter.measure.dawnwatch;

import com.obtenex.doctor.net.bean.measure.DeviceReading;
import com.obtenex.doctor.presenter.measure.ChartHelper;
import com.obtenex.doctor.presenter.measure.ReadingsPresenter;
import com.obtenex.doctor.ui.activity.measure.dawnwatch.MeasureDawnWatchActivity;

import java.util.Locale;

/**
 * 血氧手表实时测量：每秒取新读数，血氧与脉率表盘、血氧曲线，统计血氧低于 90% 的时长与次数
 */
public class DawnWatchPresenter extends ReadingsPresenter<MeasureDawnWatchActivity> {
    private static final int LOW = 90;
    private long firstTime;
    private long lastTime;
    private long lowMillis;
    private int lowCount;
    private boolean low;

    public void initData() {
        openSession(getV().getIntent().getStringExtra(MeasureDawnWatchActivity.devNoKey));
        getV().tvTestTime.setText("00:00");
        getV().tv90Time.setText("0秒");
        getV().tv90Count.setText("0次");
    }

    public void startMeasure() {
        start();
    }

    @Override
    protected void show(DeviceReading r, int index) {
        MeasureDawnWatchActivity v = getV();
        // The first reading only sets the start time. Its low time is not counted because there is
        // no earlier timestamp, but it can still open an episode.
        if (index == 0) {
            firstTime = r.getTIME();
        } else if (r.getSPO2() < LOW) {
            lowMillis += r.getTIME() - lastTime;
        }
        // An episode is counted only on a step from not-low to low, so the sequence 91, 88, 87,
        // 92, 89 counts 2.
        if (r.getSPO2() < LOW && !low) {
            lowCount++;
        }
        low = r.getSPO2() < LOW;
        lastTime = r.getTIME();
        v.itOxy.setValue(r.getSPO2());
        v.itBeat.setValue(r.getPR());
        // Elapsed seconds from the first to the latest reading, shown as mm:ss; e.g. 125 s becomes
        // 02:05.
        long seconds = (lastTime - firstTime) / 1000;
        v.tvTestTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        v.tv90Time.setText(lowMillis / 1000 + "秒");
        v.tv90Count.setText(lowCount + "次");
        ChartHelper.addPoint(v.lineChart, v.createDataSet(), index, r.getSPO2());
    }

    @Override
    protected String result() {
        return String.format(Locale.CHINA, "平均血氧%d%%，最低血氧%d%%，低于90%%共%d次", sumSpo2 / seen, minSpo2, lowCount);
    }
}
