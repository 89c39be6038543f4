/*
 * Drives a live lung-function test by polling the server for the record's blow tests about once a
 * second, using a main-looper Handler. initData takes the session, builds predicted values from
 * the session patient, and may replace them once the server returns a height. startMeasure sets
 * running and posts the first poll; each poll reschedules itself after its request succeeds or
 * fails. The newest test is shown only when the list has grown. stopMeasure, cancelMeasure and
 * exitMeasure all stop polling first, then close the record on the server with a status and a
 * summary giving the test count.
 */
package com.obtenex.doctor.presenter.measure.huxijia;

import android.os.Handler;
import android.os.Looper;

import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.equipment.huxijia.TestDatasSegment;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.measure.MeasureNavigator;
import com.obtenex.doctor.ui.activity.measure.huxijia.MeasureHXJActivity;
import com.obtenex.doctor.ui.activity.measure.huxijia.ResultHXJActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

/**
 * 肺功能测量：每秒取肺功能仪上传的吹气结果，显示最近一次的 PEF、FEV1、FVC 与预计值、FEV1/FVC 指针；
 * 停止后进入结果页选择测试出报告
 */
public class HxjMeasurePresenter extends BasePresenter<MeasureHXJActivity> {
    private static final long PERIOD = 1000;
    /**
     * Bound to the main looper, so poll runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MeasureSession session;
    private LungPredict predict;
    /**
     * Count of tests already shown; it also forms the summary text when the record is closed.
     */
    private int seen;
    /**
     * Guards both the poll body and its rescheduling, so a response that arrives after release
     * does not restart polling.
     */
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            request(MeasureApi.getLungTests(session.getRecordId()),
                    new Consumer<List<TestDatasSegment.DataSegmentItem>>() {
                        @Override
                        public void accept(List<TestDatasSegment.DataSegmentItem> list) throws Exception {
                            // Only a longer list triggers a redraw, and only its last entry is
                            // shown. An unchanged or shorter list is ignored.
                            if (list.size() > seen) {
                                seen = list.size();
                                show(list.get(list.size() - 1));
                            }
                            // Rescheduling happens in the callbacks, so a slow request delays the
                            // next poll instead of overlapping with it.
                            next();
                        }
                    }, new Consumer<NetError>() {
                        @Override
                        public void accept(NetError error) throws Exception {
                            // Errors also reschedule, so one failed request does not end polling.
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
        session.setFirstEnter(false);
        MeasureSession.Patient p = session.getPatient();
        // Without a stored height, 170 cm is assumed until the patient request returns.
        predict = new LungPredict(p.getSex(), p.getBirthday(), p.getHeight() > 0 ? p.getHeight() : 170);
        request(MeasureApi.getPatient(p.getId()), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                // Only a positive height replaces the estimate. If the response arrives after
                // tests are shown, only later tests use the new values.
                if (bean.getBodyHeight() > 0) {
                    predict = new LungPredict(bean.getSex(), bean.getBirthday(), bean.getBodyHeight());
                }
            }
        });
    }

    public void startMeasure() {
        running = true;
        handler.post(poll);
    }

    private void show(TestDatasSegment.DataSegmentItem test) {
        MeasureHXJActivity v = getV();
        v.setTipsVisible(true);
        v.tvPefValue.setText(String.format(Locale.CHINA, "%.2f", test.getPEF()));
        v.tvPefEs.setText(String.format(Locale.CHINA, "%.2f", predict.pef));
        // The bar is capped at 100. For example, measured 6.0 against predicted 8.0 gives 75.
        v.pbPEF.setProgress(Math.min(100, LungPredict.percent(test.getPEF(), predict.pef)));
        v.tvPev1Value.setText(String.format(Locale.CHINA, "%.2f", test.getFEV1()));
        v.tvPev1Es.setText(String.format(Locale.CHINA, "%.2f", predict.fev1));
        v.pbPEV1.setProgress(Math.min(100, LungPredict.percent(test.getFEV1(), predict.fev1)));
        v.tvPvcValue.setText(String.format(Locale.CHINA, "%.2f", test.getFVC()));
        v.tvPvcEs.setText(String.format(Locale.CHINA, "%.2f", predict.fvc));
        v.pbPVC.setProgress(Math.min(100, LungPredict.percent(test.getFVC(), predict.fvc)));
        // FEV1/FVC as a whole percent, capped at 100 and 0 when FVC is not positive; e.g. 2.4 over
        // 3.2 gives 75. The same value goes to rotateIndicator.
        int ratio = test.getFVC() > 0 ? Math.min(100, Math.round(test.getFEV1() * 100f / test.getFVC())) : 0;
        v.tvPercent.setText(ratio + "%");
        v.rotateIndicator(ratio);
    }

    /** 停止测量：结束记录并进入结果页 */
    public void stopMeasure() {
        // Polling stops before the end request, so no further tests are fetched while the record
        // closes.
        release();
        request(MeasureApi.endMeasure(session.getRecordId(), RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE,
                "共" + seen + "次吹气测试"), new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
            @Override
            public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                // The result page opens only after the server returns the record, using the ids
                // taken from that record.
                ResultHXJActivity.start(getV(), record.getUSERID(), record.getDEVICENO(), record.getRECORDID(),
                        MeasureNavigator.KIND_HXJ, MeasureNavigator.FROM_MEASURE);
                getV().finish();
            }
        });
    }

    public void cancelMeasure() {
        end(RealtimeMeasureRecord.MeasureRecordItem.STATUS_CANCEL, "已取消");
    }

    /** 返回确认后离开：有测试结果则记为完成，否则取消 */
    public void exitMeasure() {
        // The status depends on whether any test was shown. The activity finishes at once, without
        // waiting for the end request.
        end(seen > 0 ? RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE
                : RealtimeMeasureRecord.MeasureRecordItem.STATUS_CANCEL, "共" + seen + "次吹气测试");
        getV().finish();
    }

    private void end(int status, String result) {
        release();
        request(MeasureApi.endMeasure(session.getRecordId(), status, result),
                new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
                    @Override
                    public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                    }
                });
    }

    private void release() {
        running = false;
        // removeCallbacks drops a poll that is already queued, and running stops a poll whose
        // request is still in flight from rescheduling.
        handler.removeCallbacks(poll);
    }
}
