/*
 * Builds the parameter maps for account requests and posts them through Api.post; each call
 * returns a cold Flowable that parses the reply's data into the given bean. Endpoints whose reply
 * carries no useful data parse into DummyBean.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.register.VersionInfo;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号：登录、短信验证码、找回与修改密码、版本检查
 */
public class AccountApi {

    public static Flowable<DoctorSelfBean.USERINFOBean> login(String mobile, String password) {
        Map<String, Object> params = new HashMap<>();
        // Keys are sent with the exact casing written here: MOBILE is uppercase while password is
        // lowercase, and the sms and reset endpoints use lowercase mobile.
        params.put("MOBILE", mobile);
        params.put("password", password);
        return Api.post("doctor/login", params, DoctorSelfBean.USERINFOBean.class);
    }

    public static Flowable<DoctorSelfBean.USERINFOBean> getDoctor(long userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", userId);
        return Api.post("doctor/get", params, DoctorSelfBean.USERINFOBean.class);
    }

    public static Flowable<DummyBean> sendCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        return Api.post("sms/sendCode", params, DummyBean.class);
    }

    public static Flowable<DummyBean> resetPassword(String mobile, String code, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        return Api.post("doctor/resetPassword", params, DummyBean.class);
    }

    public static Flowable<DummyBean> changePassword(long userId, String oldPassword, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", userId);
        params.put("oldPassword", oldPassword);
        params.put("password", password);
        return Api.post("doctor/changePassword", params, DummyBean.class);
    }

    /** 最新的版本（按版本序号倒序取第一条）；服务器没有版本时为空列表 */
    public static Flowable<List<VersionInfo>> getLatestVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("PLATFORM", "android");
        params.put("orderBy", "VERSIONCODE");
        params.put("desc", true);
        params.put("page", 1);
        params.put("pageSize", 1);
        // The anonymous TypeToken subclass keeps the List<VersionInfo> element type at runtime,
        // which Gson needs in order to build VersionInfo objects instead of maps.
        return Api.post("version/list", params, new TypeToken<List<VersionInfo>>() {}.getType());
    }
}
