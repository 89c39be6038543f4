/*
 * Ends a BMC ventilator measurement record on the server: as done with a completed text when the
 * user leaves the page, or as cancelled when the user cancels. The record id comes from the shared
 * measure session, and the server's reply is not used.
 */
package com.obtenex.doctor.presenter.measure.bmcbreath;

import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.bmcbreath.MeasureBMCBreathActivity;

import io.reactivex.functions.Consumer;

/**
 * BMC 呼吸机：测量在网页中进行；离开时记为完成，取消时记为取消
 */
public class BMCBreathPresenter extends BasePresenter<MeasureBMCBreathActivity> {

    public void leaveMeasure() {
        end(RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE, "已完成");
    }

    public void cancelMeasure() {
        end(RealtimeMeasureRecord.MeasureRecordItem.STATUS_CANCEL, "已取消");
    }

    private void end(int status, String result) {
        // The record id must already be in the session, where MachineSelectPresenter stores it
        // when the measurement starts.
        int recordId = SessionManager.getInstance().getMeasureSession().getRecordId();
        request(MeasureApi.endMeasure(recordId, status, result), new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
            @Override
            public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
            }
        });
    }
}
