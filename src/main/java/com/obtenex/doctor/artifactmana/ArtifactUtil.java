/*
 * Client for the artifact service. Each method packs its arguments into a WebParam key-value set
 * and sends it through Web.query under its own command code on the /artifact path. It then turns
 * the response into a call on an OnResultListener. A state of 0 means success: the two send
 * methods and the agree method report a fixed message, while the two list queries parse the body's
 * USERLIST field into ArtifactInfo objects. Any other state, or a null body for the list queries,
 * reports false with the server's msg, and a null listener simply drops the result.
 */
package com.obtenex.doctor.artifactmana;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.ArtifactInfo;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class ArtifactUtil extends Web implements IArtifactUtil {

    /**
     * Path handed to the Web base class, against which every command below is sent.
     */
    private static final String url = "/artifact";

    public ArtifactUtil() {
        super(url);
    }

    /**
     * Command codes passed to query, one per public method, so changing a code changes which
     * server operation that method runs.
     */
    private static final int send_artifact_cmd = 90001;
    private static final int get_artifact_cmd = 90002;
    private static final int agree_cmd = 90003;
    private static final int send_cmd = 90004;
    private static final int get_doctor_cmd = 90005;

    @Override
    public void sendDiagnosisApplication(long applyId, long bApplyId, String applyReason, String artifactObj, int type, long patientId,
                                         final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("applyId", applyId);
        param.put("bApplyId", bApplyId);
        param.put("applyReason", applyReason);
        param.put("artifactObj", artifactObj);
        param.put("type", type);
        param.put("patientId", patientId);
        // The result reaches the caller only through this callback, which receives the command,
        // state, message and raw body.
        query(send_artifact_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                // On success the listener gets a fixed message as its result object; on failure it
                // gets the server's msg together with the state.
                if (state == 0) {
                    String message = "发起申请助诊成功";
                    if (listener != null) {
                        listener.onResult(true, state, message);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
                }
            }
        });
    }

    @Override
    public void getDiagnosisApplication(long userId, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        query(get_artifact_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                // Success needs both state 0 and a body, so a state 0 response with a null body is
                // reported as failure with msg.
                if (state == 0 && body != null) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    String str = jsonObject.getString("USERLIST");
                    // The result object is the parsed List<ArtifactInfo>, so listeners must cast
                    // by the success flag: a list on true, a String on false.
                    List<ArtifactInfo> lists = JSON.parseArray(str, ArtifactInfo.class);
                    if (listener != null) {
                        listener.onResult(true, state, lists);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
                }

            }
        });
    }

    @Override
    public void agreeDiagnosisApplication(long applyId, long bApplyId, int status, int type, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("applyId", applyId);
        param.put("bApplyId", bApplyId);
        param.put("status", status);
        param.put("type", type);
        // The requested status is sent as given, and any state 0 reply counts as success whatever
        // status was asked for.
        query(agree_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if (state == 0) {
                    String message = "医生同意申请助诊成功";
                    if (listener != null) {
                        listener.onResult(true, state, message);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
                }
            }
        });
    }

    @Override
    public void sendDiagnosis(long applyId, long bApplyId, int type, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("applyId", applyId);
        param.put("bApplyId", bApplyId);
        param.put("type", type);
        // Carries only the two ids and the type, with no reason, artifact object or patient, under
        // its own command code.
        query(send_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if (state == 0) {
                    String message = "医生发起申请助诊成功(未同意之前发起的助诊）";
                    if (listener != null) {
                        listener.onResult(true, state, message);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
                }
            }
        });
    }

    @Override
    public void getDiagnosisList(long userId, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        // Same USERLIST parsing as getDiagnosisApplication, sent under get_doctor_cmd instead.
        query(get_doctor_cmd, param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if (state == 0 && body != null) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    String str = jsonObject.getString("USERLIST");
                    List<ArtifactInfo> lists = JSON.parseArray(str, ArtifactInfo.class);
                    if (listener != null) {
                        listener.onResult(true, state, lists);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
                }

            }
        });
    }
}
