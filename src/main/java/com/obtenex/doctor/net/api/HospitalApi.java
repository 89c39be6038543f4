/*
 * Builds hospital, department and doctor lookups on Api.post, with each list sorted by its id
 * column. Optional filters are added only when their argument asks for them.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.hospital.DeptData;
import com.obtenex.doctor.net.bean.hospital.HospitalInfo;
import com.obtenex.doctor.net.bean.hospital.PlatformHospitalInfo;
import com.obtenex.doctor.net.bean.user.DoctorOtherBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联盟医院、科室、医生
 */
public class HospitalApi {

    /** type 1：开通会诊的医院，其他：全部 */
    public static Flowable<List<PlatformHospitalInfo>> getHospitals(int type, String keyword) {
        Map<String, Object> params = new HashMap<>();
        // Any type other than 1 sends no CONSULTATION key, so all hospitals are listed.
        if (type == 1) {
            params.put("CONSULTATION", 1);
        }
        // Only null skips the search; an empty string is still sent as keyword and matched against
        // HOSNAME.
        if (keyword != null) {
            params.put("keyword", keyword);
            params.put("keywordFields", "HOSNAME");
        }
        params.put("orderBy", "HOSID");
        return Api.post("hospital/list", params, new TypeToken<List<PlatformHospitalInfo>>() {
        }.getType());
    }

    public static Flowable<HospitalInfo> getHospital(long hosId) {
        Map<String, Object> params = new HashMap<>();
        params.put("HOSID", hosId);
        return Api.post("hospital/get", params, HospitalInfo.class);
    }

    public static Flowable<List<DeptData.DeptInfo>> getDepts(int hosId) {
        Map<String, Object> params = new HashMap<>();
        params.put("HOSID", hosId);
        params.put("orderBy", "DEPTID");
        return Api.post("dept/list", params, new TypeToken<List<DeptData.DeptInfo>>() {
        }.getType());
    }

    /** 医生文档按原样取回（含状态 STATUS），由调用方转换 */
    public static Flowable<List<JsonObject>> getDoctors(int hosId, int deptId) {
        Map<String, Object> params = new HashMap<>();
        params.put("HOSPITALID", hosId);
        // A deptId of zero or below drops the department filter and lists every doctor in the
        // hospital.
        if (deptId > 0) {
            params.put("DEPTID", deptId);
        }
        params.put("orderBy", "USERID");
        // TypeToken<List<JsonObject>> makes Gson keep each element as a JsonObject tree.
        return Api.post("doctor/list", params, new TypeToken<List<JsonObject>>() {
        }.getType());
    }

    /**
     * Uses the same doctor/get endpoint as AccountApi.getDoctor, but parses the reply into the
     * other-doctor bean.
     */
    public static Flowable<DoctorOtherBean.DoctorInfo> getDoctor(long doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", doctorId);
        return Api.post("doctor/get", params, DoctorOtherBean.DoctorInfo.class);
    }
}
