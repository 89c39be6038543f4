package com.obtenex.doctor.presenter.measure.dawnwatch;

import android.os.Handler;
import android.os.Looper;

import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.net.bean.measure.DeviceReading;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.measure.ChartHelper;
import com.obtenex.doctor.ui.activity.measure.dawn.ReportDawnActivity;
import com.obtenex.doctor.ui.activity.measure.dawnwatch.MeasureDawnWatchActivity;

import cn.a.a.h.e_2;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

/**
 * 血氧手表实时测量：每秒取新读数，血氧与脉率表盘、血氧曲线，统计血氧低于 90% 的时长与次数
 */
public class DawnWatchPresenter extends BasePresenter<MeasureDawnWatchActivity> {
    private static final long PERIOD = 1000;
    private static final int LOW = 90;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MeasureSession session;
    private String devNo;
    private int seen;
    private boolean running;
    private boolean ending;
    private long firstTime;
    private long lastTime;
    private long lowMillis;
    private int lowCount;
    private boolean low;
    private int sumSpo2;
    private int minSpo2 = 100;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            request(MeasureApi.getReadings(session.getRecordId()), new Consumer<List<DeviceReading>>() {
                @Override
                public void accept(List<DeviceReading> list) throws Exception {
                    for (int i = seen; i < list.size(); i++) {
                        show(list.get(i), i);
                    }
                    seen = Math.max(seen, list.size());
                    next();
                }
            }, new Consumer<e_2>() {
                @Override
                public void accept(e_2 error) throws Exception {
                    next();
                }
            });
        }
    };

    private void next() {
        if (running) {
            handler.postDelayed(poll, PERIOD);
        }
    }

    public void initData() {
        session = SessionManager.getInstance().getMeasureSession();
        devNo = getV().getIntent().getStringExtra(MeasureDawnWatchActivity.devNoKey);
        getV().tvTestTime.setText("00:00");
        getV().tv90Time.setText("0秒");
        getV().tv90Count.setText("0次");
    }

    public void startMeasure() {
        running = true;
        handler.post(poll);
    }

    private void show(DeviceReading r, int index) {
        MeasureDawnWatchActivity v = getV();
        if (index == 0) {
            firstTime = r.getTIME();
        } else if (r.getSPO2() < LOW) {
            lowMillis += r.getTIME() - lastTime;
        }
        if (r.getSPO2() < LOW && !low) {
            lowCount++;
        }
        low = r.getSPO2() < LOW;
        lastTime = r.getTIME();
        sumSpo2 += r.getSPO2();
        minSpo2 = Math.min(minSpo2, r.getSPO2());
        v.itOxy.setValue(r.getSPO2());
        v.itBeat.setValue(r.getPR());
        long seconds = (lastTime - firstTime) / 1000;
        v.tvTestTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        v.tv90Time.setText(lowMillis / 1000 + "秒");
        v.tv90Count.setText(lowCount + "次");
        ChartHelper.addPoint(v.lineChart, v.createDataSet(), index, r.getSPO2());
    }

    /** 返回：结束这次测量，打开报告 */
    public void handleBack() {
        if (ending) {
            return;
        }
        ending = true;
        release();
        String result = seen == 0 ? "无数据" : String.format(Locale.CHINA, "平均血氧%d%%，最低血氧%d%%，低于90%%共%d次",
                sumSpo2 / seen, minSpo2, lowCount);
        request(MeasureApi.endMeasure(session.getRecordId(), RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE,
                result), new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
            @Override
            public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                ReportDawnActivity.start(getV(), record.getMEASURETIME(), devNo, record.getUSERNAME());
                getV().finish();
            }
        }, new Consumer<e_2>() {
            @Override
            public void accept(e_2 error) throws Exception {
                ending = false;
                toast(error.a());
            }
        });
    }

    public void cancelMeasure() {
        release();
        request(MeasureApi.endMeasure(session.getRecordId(), RealtimeMeasureRecord.MeasureRecordItem.STATUS_CANCEL,
                "已取消"), new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
            @Override
            public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
            }
        });
    }

    public void release() {
        running = false;
        handler.removeCallbacks(poll);
    }
}
