/*
 * Declares two record queries: a paged medical-detail list per user and the full disease list.
 */
package com.obtenex.doctor.medicalre;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IMedicalRecordUtil {
    void getMedicalDetail(long userId,int page,int pageSize,OnResultListener onResultListener);
    void getAllDisease(OnResultListener onResultListener);
}
