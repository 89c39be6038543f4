/*
 * Builds device and measurement requests on Api.post. An on-site measurement starts with
 * startMeasure, which creates a record for the device number. The device's uploads are then read
 * with getReadings or getLungTests, and endMeasure or saveOximetry closes the record. addReport
 * stores a report, and setReport links its id to the record. Remote measurement uses
 * getMeasureForms, addRemotePlan and the plan queries.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;
import com.obtenex.doctor.net.bean.equipment.huxijia.TestDatasSegment;
import com.obtenex.doctor.net.bean.equipment.keruikang.RecordData;
import com.obtenex.doctor.net.bean.followup.FollowMeasureItem;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.net.bean.measure.BoundDevice;
import com.obtenex.doctor.net.bean.measure.DeviceReading;
import com.obtenex.doctor.net.bean.measure.MeasureTable;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备、现场测量（按设备编号的测量记录与设备上传的读数）、测量报告与远程测量计划
 */
public class MeasureApi {

    /**
     * Pairs the arguments as key, value; a trailing key without a value is skipped, and a
     * non-String key throws ClassCastException.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** 医生名下的设备 */
    public static Flowable<List<DeviceInfoItem>> getDevices(long doctorId) {
        // No bind key is sent, so bound and unbound devices of the doctor both come back, sorted
        // by DEVICENO and unpaged.
        return Api.post("device/list", params("doctorId", doctorId, "orderBy", "DEVICENO"),
                new TypeToken<List<BoundDevice>>() {}.getType());
    }

    /** 我的设备：已绑定的设备，分页 */
    public static Flowable<List<DeviceInfoItem>> getBoundDevices(long doctorId, int page, int pageSize) {
        // bind 1 restricts the list to bound devices, which is the value bindDevice writes.
        return Api.post("device/list", params("doctorId", doctorId, "bind", 1, "orderBy", "DEVICENO",
                "page", page, "pageSize", pageSize), new TypeToken<List<BoundDevice>>() {}.getType());
    }

    /** 可添加的设备种类 */
    public static Flowable<List<DeviceInfoItem>> getDeviceKinds() {
        return Api.post("devicekind/list", params("orderBy", "DEVICEID"),
                new TypeToken<List<DeviceInfoItem>>() {}.getType());
    }

    /** 按编号与种类查设备，编号不对时服务器回答“不存在” */
    public static Flowable<DeviceInfoItem> getDevice(String deviceNo, int deviceId) {
        return Api.post("device/get", params("deviceNo", deviceNo, "deviceId", deviceId), DeviceInfoItem.class);
    }

    public static Flowable<DeviceInfoItem> bindDevice(String deviceNo, long doctorId, long userId, String userName) {
        // Binding goes through device/update with bind 1 and the patient's userId and userName;
        // unbindDevice reverses it with bind 0, userId 0 and an empty userName.
        return Api.post("device/update", params("deviceNo", deviceNo, "doctorId", doctorId, "bind", 1,
                "userId", userId, "userName", userName), DeviceInfoItem.class);
    }

    public static Flowable<DeviceInfoItem> unbindDevice(String deviceNo) {
        return Api.post("device/update", params("deviceNo", deviceNo, "bind", 0, "userId", 0, "userName", ""),
                DeviceInfoItem.class);
    }

    public static Flowable<PatientInfoWrap.PatientInfoBean> getPatient(long userId) {
        // Sends lowercase userId, whereas ConsultApi.getPatient sends USERID to the same endpoint.
        return Api.post("patient/get", params("userId", userId), PatientInfoWrap.PatientInfoBean.class);
    }

    /** 开始一次测量：服务器为该设备编号建立测量记录，设备的读数记在这条记录下 */
    public static Flowable<RealtimeMeasureRecord.MeasureRecordItem> startMeasure(DeviceInfoItem device, long doctorId,
                                                                                long userId, String userName, long time) {
        // Sends the device's number, kind id and name with status STATUS_MEASURING; time becomes
        // measureTime, which findRecord later sends as a lookup key.
        return Api.post("measure/add", params("deviceNo", device.getDeviceNo(), "deviceId", device.getDeviceId(),
                "deviceName", device.getDeviceName(), "doctorId", doctorId, "userId", userId, "userName", userName,
                "measureTime", time, "status", RealtimeMeasureRecord.MeasureRecordItem.STATUS_MEASURING),
                RealtimeMeasureRecord.MeasureRecordItem.class);
    }

    /** 结束或取消测量，result 为结果摘要 */
    public static Flowable<RealtimeMeasureRecord.MeasureRecordItem> endMeasure(int recordId, int status, String result) {
        // endTime is read from the phone's clock when this method is called.
        return Api.post("measure/update", params("recordId", recordId, "status", status,
                "endTime", System.currentTimeMillis(), "result", result),
                RealtimeMeasureRecord.MeasureRecordItem.class);
    }

    public static Flowable<RealtimeMeasureRecord.MeasureRecordItem> setReport(int recordId, int reportId) {
        // Sends only recordId and reportId, so call it after addReport has returned the new
        // report's id.
        return Api.post("measure/update", params("recordId", recordId, "reportId", reportId),
                RealtimeMeasureRecord.MeasureRecordItem.class);
    }

    /** 某台设备在某时刻开始的那次测量 */
    public static Flowable<RealtimeMeasureRecord.MeasureRecordItem> findRecord(String deviceNo, long measureTime) {
        // The caller must pass the same time it gave to startMeasure, because deviceNo and
        // measureTime are the only lookup keys sent.
        return Api.post("measure/get", params("deviceNo", deviceNo, "measureTime", measureTime),
                RealtimeMeasureRecord.MeasureRecordItem.class);
    }

    /** 血氧仪测量完成：保存血氧、脉率、灌注指数 */
    public static Flowable<RealtimeMeasureRecord.MeasureRecordItem> saveOximetry(int recordId, int spo2, int pr,
                                                                                float pi, String result) {
        // Marks the record STATUS_DONE. endTime and dataTime each read the clock separately, so
        // they can differ by a few milliseconds.
        return Api.post("measure/update", params("recordId", recordId, "status",
                RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE, "endTime", System.currentTimeMillis(),
                "spo2", spo2, "pr", pr, "pi", pi, "dataTime", System.currentTimeMillis(), "result", result),
                RealtimeMeasureRecord.MeasureRecordItem.class);
    }

    public static Flowable<RecordData.DATABean> getOximetry(int recordId) {
        // Uses the same measure/get lookup as getRecord, but parses the reply into the oximetry
        // data bean.
        return Api.post("measure/get", params("recordId", recordId), RecordData.DATABean.class);
    }

    public static Flowable<RealtimeMeasureRecord.MeasureRecordItem> getRecord(int recordId) {
        return Api.post("measure/get", params("recordId", recordId), RealtimeMeasureRecord.MeasureRecordItem.class);
    }

    /** 医生的测量记录（最新在前），patientId 为 0 时不限患者 */
    public static Flowable<List<RealtimeMeasureRecord.MeasureRecordItem>> getRecords(long doctorId, long patientId,
                                                                                    int page, int pageSize) {
        Map<String, Object> p = params("doctorId", doctorId, "orderBy", "MEASURETIME", "desc", true,
                "page", page, "pageSize", pageSize);
        // A patientId of 0 sends no userId, so records for all of the doctor's patients come back,
        // newest MEASURETIME first.
        if (patientId != 0) {
            p.put("userId", patientId);
        }
        return Api.post("measure/list", p, new TypeToken<List<RealtimeMeasureRecord.MeasureRecordItem>>() {}.getType());
    }

    /** 设备在这次测量中上传的读数（按上传先后） */
    public static Flowable<List<DeviceReading>> getReadings(int recordId) {
        return Api.post("reading/list", params("recordId", recordId, "orderBy", "READINGID"),
                new TypeToken<List<DeviceReading>>() {}.getType());
    }

    /** 肺功能仪在这次测量中上传的每次吹气结果 */
    public static Flowable<List<TestDatasSegment.DataSegmentItem>> getLungTests(int recordId) {
        // Ordered by DATAID and keyed by the same recordId as the readings.
        return Api.post("hxjdata/list", params("recordId", recordId, "orderBy", "DATAID"),
                new TypeToken<List<TestDatasSegment.DataSegmentItem>>() {}.getType());
    }

    public static Flowable<Map<String, Object>> addReport(Map<String, Object> report) {
        // Report bodies and replies are untyped maps, so no field names are checked here.
        return Api.post("report/add", report, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static Flowable<Map<String, Object>> getReport(int reportId) {
        return Api.post("report/get", params("reportId", reportId), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** 远程测量可选的测量项目 */
    public static Flowable<List<MeasureTable.MeasureTableItem>> getMeasureForms() {
        // No paging keys are sent, so every form is requested, ordered by FORMID.
        return Api.post("measureform/list", params("orderBy", "FORMID"),
                new TypeToken<List<MeasureTable.MeasureTableItem>>() {}.getType());
    }

    public static Flowable<FollowMeasureItem> addRemotePlan(Map<String, Object> plan) {
        return Api.post("remoteplan/add", plan, FollowMeasureItem.class);
    }

    /** 远程测量计划，按状态（待测量、已完成、已超时） */
    public static Flowable<List<FollowMeasureItem>> getRemotePlans(long doctorId, int status, int page, int pageSize) {
        // status is always sent, so this method has no all-status query; results come newest
        // CREATETIME first.
        return Api.post("remoteplan/list", params("doctorId", doctorId, "status", status, "orderBy", "CREATETIME",
                "desc", true, "page", page, "pageSize", pageSize), new TypeToken<List<FollowMeasureItem>>() {}.getType());
    }

    /** 计划全文（含间隔、时间点与对应的测量记录） */
    public static Flowable<Map<String, Object>> getRemotePlan(int id) {
        // The plan id is sent under the key mrId.
        return Api.post("remoteplan/get", params("mrId", id), new TypeToken<Map<String, Object>>() {}.getType());
    }
}
