/*
 * Declares the artifact operations that ArtifactUtil sends to the server, each reporting through
 * an OnResultListener that receives a success flag, the response state and a result object.
 */
package com.obtenex.doctor.artifactmana;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IArtifactUtil {
    /**
     * 发起助诊申请
     */
    void sendDiagnosisApplication(long applyId, long bApplyId, String applyReason, String artifactObj, int type, long patientId, OnResultListener listener);

    /**
     * 查询我申请助诊医生列表
     */
    void getDiagnosisApplication(long userId, OnResultListener listener);

    /**
     * 同意申请助诊
     */
    void agreeDiagnosisApplication(long applyId, long bApplyId, int status, int type, OnResultListener listener);

    /**
     * 查询可助诊的医生列表
     */
    void getDiagnosisList(long userId, OnResultListener listener);

    /**
     * 医生主动发起申请助诊
     */
    void sendDiagnosis(long applyId, long bApplyId, int type, OnResultListener listener);
}
