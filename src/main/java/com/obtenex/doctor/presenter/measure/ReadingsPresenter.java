/*
 * Base for live measurement screens. start posts a task on the main looper that fetches the
 * record's readings once per second. Readings past the count already seen go to the subclass's
 * show with their index and feed the SpO2 sum and minimum. handleBack stops polling, ends the
 * record as done with the subclass's result and opens the dawn report; cancelMeasure stops polling
 * and ends the record as cancelled. openSession must run before start, handleBack or
 * cancelMeasure, because they read the session's record id.
 */
package com.obtenex.doctor.presenter.measure;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.net.bean.measure.DeviceReading;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.dawn.ReportDawnActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 实时测量：每秒从服务器取设备上传的新读数交给 show（并统计平均与最低血氧）；返回即结束测量并出报告，取消则记为已取消。
 * 子类显示读数并给出测量结果
 */
public abstract class ReadingsPresenter<V extends Activity> extends BasePresenter<V> {
    private static final long PERIOD = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MeasureSession session;
    private String devNo;
    /**
     * Number of readings already passed to show. The server returns the whole list each time, so
     * only indices from seen onward are new.
     */
    protected int seen;
    private boolean running;
    private boolean ending;
    protected int sumSpo2;
    /**
     * Starts at 100 so the first reading lowers it. For example, readings 97, 95 and 98 give
     * sumSpo2 290 and minSpo2 95, and sumSpo2 / seen gives the average.
     */
    protected int minSpo2 = 100;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // release may run while this task is queued or a request is in flight; this check
            // stops a queued run from fetching again.
            if (!running) {
                return;
            }
            request(MeasureApi.getReadings(session.getRecordId()), new Consumer<List<DeviceReading>>() {
                @Override
                public void accept(List<DeviceReading> list) throws Exception {
                    for (int i = seen; i < list.size(); i++) {
                        DeviceReading r = list.get(i);
                        sumSpo2 += r.getSPO2();
                        minSpo2 = Math.min(minSpo2, r.getSPO2());
                        show(r, i);
                    }
                    // Taking the maximum keeps seen from going back if a shorter list arrives, so
                    // readings are not shown twice.
                    seen = Math.max(seen, list.size());
                    // Both paths reschedule, so a failed fetch is retried one PERIOD later.
                    next();
                }
            }, new Consumer<NetError>() {
                @Override
                public void accept(NetError error) throws Exception {
                    next();
                }
            });
        }
    };

    /** 显示第 index 条读数 */
    protected abstract void show(DeviceReading r, int index);

    /** 有读数时存入测量记录的结果 */
    protected abstract String result();

    /**
     * After release, running is false and the chain of posted tasks ends here.
     */
    private void next() {
        if (running) {
            handler.postDelayed(poll, PERIOD);
        }
    }

    /** 取当前测量，记下设备号 */
    protected void openSession(String devNo) {
        session = SessionManager.getInstance().getMeasureSession();
        this.devNo = devNo;
    }

    public void start() {
        running = true;
        handler.post(poll);
    }

    /** 返回：结束这次测量，打开报告 */
    public void handleBack() {
        // The ending flag ignores repeated back presses while the end request is in flight.
        if (ending) {
            return;
        }
        ending = true;
        // Polling stops before the record is ended, so no fetch runs against a finished record.
        release();
        request(MeasureApi.endMeasure(session.getRecordId(), RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE,
                seen == 0 ? "无数据" : result()), new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
            @Override
            public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                ReportDawnActivity.start(getV(), record.getMEASURETIME(), devNo, record.getUSERNAME());
                getV().finish();
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // The flag is reset so that another back press can retry the end request.
                ending = false;
                toast(error.getMessage());
            }
        });
    }

    public void cancelMeasure() {
        release();
        // The reply is not used; the record is only marked as cancelled on the server.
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
