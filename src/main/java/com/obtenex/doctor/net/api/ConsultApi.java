/*
 * Builds consultation requests on Api.post. The page helper gives every consult/list query the
 * same CREATETIME-descending paging, and the list methods differ only in which party they filter
 * on. Add and update calls take a prepared Gson JsonObject that Api.post serialises unchanged.
 * saveProfile and saveSuggestion choose their add or update endpoint from a flag.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.consult.ApplyedConsultItem;
import com.obtenex.doctor.net.bean.consult.CheckItem;
import com.obtenex.doctor.net.bean.consult.ConsultDetail;
import com.obtenex.doctor.net.bean.consult.ConsultPatientProfile;
import com.obtenex.doctor.net.bean.consult.ConsultSuggestion;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会诊：申请、接收、患者病史与检查、会诊意见
 */
public class ConsultApi {

    /**
     * Values sent as the STATUS filter of consult/list.
     */
    public static final int STATUS_WAIT_PAY = 1;
    public static final int STATUS_DOING = 2;
    public static final int STATUS_DONE = 3;
    /** 患者会诊记录页“全部”一栏 */
    public static final int STATUS_ALL = 6;

    /**
     * Returns a new mutable map on each call, so callers can add their own filter keys without
     * affecting other requests.
     */
    private static Map<String, Object> page(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("orderBy", "CREATETIME");
        params.put("desc", true);
        return params;
    }

    /** 我发起的会诊 */
    public static Flowable<List<ApplyedConsultItem>> getApplyList(long doctorId, int page, int pageSize) {
        Map<String, Object> params = page(page, pageSize);
        // Filters on DOCTORID, the applying doctor, with no status filter, so consultations in
        // every status come back.
        params.put("DOCTORID", doctorId);
        return Api.post("consult/list", params, new TypeToken<List<ApplyedConsultItem>>() {
        }.getType());
    }

    /** 我收到的会诊（专家） */
    public static Flowable<List<ReceivedConsultItem>> getReceivedList(long expertId, int status, int page, int pageSize) {
        Map<String, Object> params = page(page, pageSize);
        // BAPPLYID carries the expert's id; unlike getApplyList, this method always sends a
        // status.
        params.put("BAPPLYID", expertId);
        params.put("STATUS", status);
        return Api.post("consult/list", params, new TypeToken<List<ReceivedConsultItem>>() {
        }.getType());
    }

    /** 某患者的会诊记录 */
    public static Flowable<List<ApplyedConsultItem>> getPatientConsults(long patientId, int status, int page, int pageSize) {
        Map<String, Object> params = page(page, pageSize);
        params.put("PATIENTID", patientId);
        // STATUS_ALL (6) drops the STATUS key; status 2, for example, returns only STATUS_DOING
        // consultations.
        if (status != STATUS_ALL) {
            params.put("STATUS", status);
        }
        return Api.post("consult/list", params, new TypeToken<List<ApplyedConsultItem>>() {
        }.getType());
    }

    public static Flowable<ConsultDetail> getDetail(int consultId) {
        Map<String, Object> params = new HashMap<>();
        // getDetail keys on CONSULTATIONID, the same id that getSuggestions and getProfiles use.
        params.put("CONSULTATIONID", consultId);
        return Api.post("consult/get", params, ConsultDetail.class);
    }

    public static Flowable<ApplyedConsultItem> submit(JsonObject consult) {
        return Api.post("consult/add", consult, ApplyedConsultItem.class);
    }

    public static Flowable<ConsultDetail> update(JsonObject consult) {
        return Api.post("consult/update", consult, ConsultDetail.class);
    }

    public static Flowable<PatientInfoWrap.PatientInfoBean> getPatient(long patientId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", patientId);
        return Api.post("patient/get", params, PatientInfoWrap.PatientInfoBean.class);
    }

    /** 患者病史：按会诊取，没有会诊时取该患者最近一份 */
    public static Flowable<List<ConsultPatientProfile>> getProfiles(long patientId, int consultId) {
        Map<String, Object> params = new HashMap<>();
        // A consultId of zero or below means there is no consultation yet, so the patient id is
        // used instead. Sorting recordId descending puts the highest record first, where the
        // caller can take it as the latest.
        if (consultId > 0) {
            params.put("CONSULTATIONID", consultId);
        } else {
            params.put("PATIENTID", patientId);
        }
        params.put("orderBy", "recordId");
        params.put("desc", true);
        return Api.post("consult_history/list", params, new TypeToken<List<ConsultPatientProfile>>() {
        }.getType());
    }

    public static Flowable<ConsultPatientProfile> saveProfile(JsonObject profile, boolean add) {
        // add true posts to consult_history/add and false to consult_history/update; the JSON
        // object is sent as given.
        return Api.post(add ? "consult_history/add" : "consult_history/update", profile, ConsultPatientProfile.class);
    }

    /** 检查报告（3 血液、4 肺功能、8 CT），按患者保存 */
    public static Flowable<List<CheckItem>> getChecks(long patientId, int type) {
        // Checks are filtered by USERID, which is the patient, and by ATYPE, with the newest
        // CHECKTIME first.
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", patientId);
        params.put("ATYPE", type);
        params.put("orderBy", "CHECKTIME");
        params.put("desc", true);
        return Api.post("consult_check/list", params, new TypeToken<List<CheckItem>>() {
        }.getType());
    }

    public static Flowable<CheckItem> addCheck(JsonObject check) {
        return Api.post("consult_check/add", check, CheckItem.class);
    }

    public static Flowable<List<ConsultSuggestion>> getSuggestions(int consultId) {
        Map<String, Object> params = new HashMap<>();
        // Suggestions are filtered only by consultation, and no order key is sent.
        params.put("CONSULTATIONID", consultId);
        return Api.post("consult_suggestion/list", params, new TypeToken<List<ConsultSuggestion>>() {
        }.getType());
    }

    public static Flowable<ConsultSuggestion> saveSuggestion(JsonObject suggestion, boolean add) {
        return Api.post(add ? "consult_suggestion/add" : "consult_suggestion/update", suggestion, ConsultSuggestion.class);
    }

    /**
     * Uses the same upload endpoint as CaseApi.upload and returns the reply data as a string map.
     */
    public static Flowable<Map<String, String>> upload(File file) {
        return Api.upload("upload", file, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
