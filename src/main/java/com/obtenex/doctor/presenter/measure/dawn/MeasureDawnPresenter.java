package com.obtenex.doctor.presenter.measure.dawn;

import android.os.Handler;
import android.os.Looper;

import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.net.bean.measure.DeviceReading;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.measure.ChartHelper;
import com.obtenex.doctor.ui.activity.measure.dawn.MeasureDawnActivity;
import com.obtenex.doctor.ui.activity.measure.dawn.ReportDawnActivity;

import cn.a.a.h.e_2;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

/**
 * 呼吸机实时测量：每秒从服务器取设备上传的新读数，更新各项数值与四条曲线；返回即结束测量并出报告
 */
public class MeasureDawnPresenter extends BasePresenter<MeasureDawnActivity> {
    private static final long PERIOD = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MeasureSession session;
    private String devNo;
    private int seen;
    private boolean running;
    private boolean ending;
    private float sumPressure;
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

    public void prepare() {
        session = SessionManager.getInstance().getMeasureSession();
        devNo = getV().getIntent().getStringExtra(MeasureDawnActivity.DEV_NO);
        getV().tvDevNo.setText(devNo);
    }

    public void start() {
        running = true;
        handler.post(poll);
    }

    private void show(DeviceReading r, int index) {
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
        ChartHelper.addPoint(v.charts.get(0), v.createDataSet(), index, r.getPRESSURE());
        ChartHelper.addPoint(v.charts.get(1), v.createDataSet(), index, r.getFLOW());
        ChartHelper.addPoint(v.charts.get(2), v.createDataSet(), index, r.getPR());
        ChartHelper.addPoint(v.charts.get(3), v.createDataSet(), index, r.getSPO2());
        sumPressure += r.getAVGP();
        sumSpo2 += r.getSPO2();
        minSpo2 = Math.min(minSpo2, r.getSPO2());
    }

    private static String format(float value) {
        return String.format(Locale.CHINA, "%.1f", value);
    }

    /** 返回：结束这次测量，打开报告 */
    public void handleBack() {
        if (ending) {
            return;
        }
        ending = true;
        release();
        String result = seen == 0 ? "无数据" : String.format(Locale.CHINA, "平均压力%.1fcmH2O，平均血氧%d%%，最低血氧%d%%",
                sumPressure / seen, sumSpo2 / seen, minSpo2);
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
