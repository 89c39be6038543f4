/*
 * Declares the measurement operations (listing, adding, deleting and paging through a patient's
 * readings), each reporting its outcome through an OnResultListener callback.
 */
package com.obtenex.doctor.measure;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IMeasureUtil {
    void getMeasureList(int userId, OnResultListener onResultListener);
    void addMeasureInfo(int patientId,float value1,float value2,int meaType,long timestmp, OnResultListener onResultListener);
    void deleteRecord(int patientId,int meaType,int recordId,OnResultListener onResultListener);
    void getPatientInformation(int patientId,int meaType,int page,int pageSize,OnResultListener onResultListener);
}
