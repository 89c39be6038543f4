/*
 * Implements the measurement operations on the inherited Web helper, bound to "/measure". Each
 * method packs its arguments into a WebParam and calls query with its own command code and an
 * anonymous response listener. That listener turns the reply into one call of the caller's
 * OnResultListener. A nonzero state is reported as failure with null data. On state 0 the two
 * fetch methods parse the MEASURELIST array, while add and delete return a fixed text.
 */
package com.obtenex.doctor.measure;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.MeasureInfo;
import com.obtenex.doctor.bean.Measures;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class MeasureUtil extends Web implements IMeasureUtil {
    /**
     * Command codes, one per method: 30001 getMeasureList, 30002 addMeasureInfo, 30003
     * deleteRecord, 30004 getPatientInformation.
     */
    private static final int get_measure_cmd = 30001;
    private static final int add_measure_cmd = 30002;
    private static final int delete_record_cmd = 30003;
    private static final int get_record_cmd = 30004;
    private static final String url = "/measure";

    public MeasureUtil() {
        super(url);
    }

    /**
     * The caller's listener is final so the anonymous response listener can capture it; every
     * callback checks it for null, so passing null just drops the result.
     */
    @Override
    public void getMeasureList(int userId, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);

        query(get_measure_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                // Failure passes null as data; customMsg is not handed to the caller.
                if (state != 0){
                    System.out.println("获取测量失败");
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, null);
                    return;
                }

                // The ternary guards a null parse result; otherwise a body like {"MEASURELIST":[x,
                // y]} yields a two-element MeasureInfo list, reported as success with state 0.
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject == null ? null : jsonObject.getString("MEASURELIST");
                System.out.println("s"+s);
                List<MeasureInfo> list = JSON.parseArray(s, MeasureInfo.class);

                if (onResultListener != null)
                    onResultListener.onResult(true, state, list);
            }
        });
        }

    /**
     * Adds one reading; the timestamp is sent under the key "timeStmp", not the parameter's
     * spelling timestmp.
     */
    @Override
    public void addMeasureInfo(int patientId, float value1, float value2,int meaType , long timestmp, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("patientId", patientId);
        param.put("value1", value1);
        param.put("value2", value2);
        param.put("meaType", meaType);
        param.put("timeStmp", timestmp);

        query(add_measure_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                if (state != 0){
                    System.out.println("添加测量失败");
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, null);
                    return;
                }
                // No response body is read on success; the caller receives a fixed confirmation
                // string instead.
                String s = "添加测量成功";
                if (onResultListener != null)
                    onResultListener.onResult(true, state, s);
            }
        });
    }

    /**
     * The interface names the second argument meaType, but here it is type and is sent under the
     * key "type".
     */
    @Override
    public void deleteRecord(int patientId, int type,int recordId,final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("patientId", patientId);
        param.put("type", type);
        param.put("recordId", recordId);

        query(delete_record_cmd,param,new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                if (state != 0){
                    System.out.println("删除患者测量记录、诊疗记录、诊断记录、问卷记录失败");
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, null);
                    return;
                }
                String s = "删除患者测量记录、诊疗记录、诊断记录、问卷记录成功";
                if (onResultListener != null)
                    onResultListener.onResult(true, state, s);
            }
        });
    }

    /**
     * page and pageSize are forwarded unchanged with no range check; the reply uses the same
     * MEASURELIST field as getMeasureList but is parsed into Measures objects.
     */
    @Override
    public void getPatientInformation(int patientId, int meaType,int page,int pageSize,final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("patientId", patientId);
        param.put("meaType", meaType);
        param.put("page", page);
        param.put("pageSize", pageSize);
        query(get_record_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                // This failure path prints nothing, unlike the other three methods.
                if (state != 0){
                    if (onResultListener != null)
                        onResultListener.onResult(false, state, null);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject == null ? null : jsonObject.getString("MEASURELIST");
                List<Measures> list = JSON.parseArray(s, Measures.class);

                if (onResultListener != null)
                    onResultListener.onResult(true, state, list);
            }
        });
    }


}
