/*
 * Implements the medical-record queries on the inherited Web helper under the "/treatment" path.
 * Each method calls query with its command code and a listener that reports failure when the state
 * is nonzero or the body is null, passing customMsg as the data. Otherwise it parses a JSON array
 * out of one named field into a bean list for the caller's OnResultListener.
 */
package com.obtenex.doctor.medicalre;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.DiseaseInfo;
import com.obtenex.doctor.bean.MedicalRecordDetail;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class MedicalRecordUtil extends Web implements IMedicalRecordUtil {
    /**
     * Command codes: 60001 is sent by getMedicalDetail and 60003 by getAllDisease.
     */
    private static final int quest_cmd = 60001;
    private static final int patient_quest_cmd = 60003;
    private static final String url = "/treatment";

    public MedicalRecordUtil() {
        super(url);
    }

    /**
     * userId is a long here, and page with pageSize are forwarded without checks; the detail list
     * is read from the lower-case "list" field.
     */
    @Override
    public void getMedicalDetail(long userId, int page, int pageSize, final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("page", page);
        param.put("pageSize", pageSize);

        query(quest_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                // The null check on customData runs before parsing, so parseObject is only handed
                // a present body; failure passes customMsg rather than null to the listener.
                if (state!=0||customData==null){
                    System.out.println("获取病历详细信息失败");
                    if (onResultListener!=null)
                        onResultListener.onResult(false,state,customMsg);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("list");
                System.out.println("s"+s);
                List<MedicalRecordDetail> list = JSON.parseArray(s, MedicalRecordDetail.class);
                if (onResultListener!=null)
                    onResultListener.onResult(true,state,list);
            }
        });
    }

    /**
     * Sends an empty parameter set, so the command code alone selects the request; the diseases
     * come from the "MPLIST" field as DiseaseInfo objects.
     */
    @Override
    public void getAllDisease(final OnResultListener onResultListener) {
        IWebKVParam param = new WebParam();

        query(patient_quest_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String customMsg, String customData) {
                if (state != 0||customData == null){
                    System.out.println("获取所有病种信息失败");
                    if (onResultListener!=null)
                        onResultListener.onResult(false,state,customMsg);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(customData);
                String s = jsonObject.getString("MPLIST");
                System.out.println("MPLIST" + s);
                List<DiseaseInfo> list = JSON.parseArray(s, DiseaseInfo.class);

                if (onResultListener != null)
                    onResultListener.onResult(true, state, list);
            }
        });
    }
}
