/*
 * Maps a device kind number to screens. startMeasure opens the live measuring page for the device
 * in a measure session, and openReport opens the report page for a stored record. Only kinds 1 to
 * 5 are handled; any other value matches no case in either switch, and nothing opens.
 */
package com.obtenex.doctor.presenter.measure;

import android.app.Activity;

import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.ui.activity.measure.bmcbreath.MeasureBMCBreathActivity;
import com.obtenex.doctor.ui.activity.measure.bmcbreath.ReportBMCBreathActivity;
import com.obtenex.doctor.ui.activity.measure.dawn.MeasureDawnActivity;
import com.obtenex.doctor.ui.activity.measure.dawn.ReportDawnActivity;
import com.obtenex.doctor.ui.activity.measure.dawnwatch.MeasureDawnWatchActivity;
import com.obtenex.doctor.ui.activity.measure.huxijia.MeasureHXJActivity;
import com.obtenex.doctor.ui.activity.measure.huxijia.ReportHXJActivity;
import com.obtenex.doctor.ui.activity.measure.huxijia.ResultHXJActivity;
import com.obtenex.doctor.ui.activity.measure.keruikang.MeasureKRKActivity;
import com.obtenex.doctor.ui.activity.measure.keruikang.ReportKRKActivity;

/**
 * 设备种类（DEVICEID）决定测量页面与报告页面
 */
public class MeasureNavigator {
    /**
     * These numbers are compared with DeviceInfoItem.getDeviceId and with a record's DEVICEID;
     * MeasurePatientSelPresenter also uses KIND_HXJ.
     */
    public static final int KIND_DAWN = 1;
    public static final int KIND_DAWN_WATCH = 2;
    public static final int KIND_HXJ = 3;
    public static final int KIND_KRK = 4;
    public static final int KIND_BMC = 5;
    /** 报告从测量结束处打开，或从测量记录打开 */
    public static final int FROM_MEASURE = 0;
    public static final int FROM_RECORD = 1;

    public static void startMeasure(Activity context, MeasureSession session) {
        DeviceInfoItem device = session.getDevice();
        // The arguments differ by kind: the two dawn kinds get the device number, BMC gets the
        // session's measure time, and HXJ and KRK get none.
        switch (device.getDeviceId()) {
            case KIND_DAWN:
                MeasureDawnActivity.start(context, device.getDeviceNo());
                break;
            case KIND_DAWN_WATCH:
                MeasureDawnWatchActivity.start(context, device.getDeviceNo());
                break;
            case KIND_HXJ:
                MeasureHXJActivity.start(context);
                break;
            case KIND_KRK:
                MeasureKRKActivity.start(context);
                break;
            case KIND_BMC:
                MeasureBMCBreathActivity.start(context, session.getMeasureTime());
                break;
        }
    }

    public static void openReport(Activity context, RealtimeMeasureRecord.MeasureRecordItem item) {
        switch (item.getDEVICEID()) {
            case KIND_DAWN:
            // Both dawn kinds share one report page, keyed by measure time, device number and user
            // name.
            case KIND_DAWN_WATCH:
                ReportDawnActivity.start(context, item.getMEASURETIME(), item.getDEVICENO(), item.getUSERNAME());
                break;
            case KIND_HXJ:
                // A non-zero REPORTID opens the report page; a zero REPORTID opens the result
                // page, keyed by the record id.
                if (item.getREPORTID() != 0) {
                    ReportHXJActivity.start(context, item.getUSERID(), item.getREPORTID(), item.getUSERNAME(),
                            KIND_HXJ, FROM_RECORD);
                } else {
                    ResultHXJActivity.start(context, item.getUSERID(), item.getDEVICENO(), item.getRECORDID(),
                            KIND_HXJ, FROM_RECORD);
                }
                break;
            case KIND_KRK:
                // The KRK report is opened by record id and marked as coming from the record list.
                ReportKRKActivity.startForRecord(context, item.getUSERID(), item.getUSERNAME(), FROM_RECORD,
                        item.getRECORDID());
                break;
            case KIND_BMC:
                ReportBMCBreathActivity.start(context, item.getMEASURETIME(), item.getUSERID(), item.getDEVICENO(),
                        item.getUSERNAME(), item.getRECORDID(), KIND_BMC);
                break;
        }
    }
}
