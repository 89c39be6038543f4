/*
 * Builds home-screen requests on Api.post: banners sorted by SORT, per-program case counts, and
 * the doctor's messages, with a call to mark one message read.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.db.entity.msg.MsgDBInfo;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.home.BannerBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：轮播图、各病例项目的病例数、消息
 */
public class HomeApi {
    /**
     * These table names are passed to countCases, which appends /count, so TABLE_COPD_CASE posts
     * to copd_case/count.
     */
    public static final String TABLE_FIVEA_CASE = "fivea_case";
    public static final String TABLE_COPD_CASE = "copd_case";
    public static final String TABLE_OSAHS_CASE = "osahs_case";

    public static Flowable<List<BannerBean>> getBanners() {
        Map<String, Object> params = new HashMap<>();
        // No paging keys are sent, so the full banner list is requested.
        params.put("orderBy", "SORT");
        return Api.post("banner/list", params, new TypeToken<List<BannerBean>>() {}.getType());
    }

    /** 某个病例项目的表中属于该医生的病例数 */
    public static Flowable<Integer> countCases(String table, long doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        return Api.post(table + "/count", params, Integer.class);
    }

    /** 医生的消息，unreadOnly 时只取未读的 */
    public static Flowable<List<MsgDBInfo>> getMessages(long doctorId, boolean unreadOnly) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        // With unreadOnly false no ISREAD key is sent, so read and unread messages both come back,
        // newest CREATETIME first.
        if (unreadOnly) {
            params.put("ISREAD", 0);
        }
        params.put("orderBy", "CREATETIME");
        params.put("desc", true);
        return Api.post("message/list", params, new TypeToken<List<MsgDBInfo>>() {}.getType());
    }

    public static Flowable<DummyBean> setMessageRead(long msgId) {
        Map<String, Object> params = new HashMap<>();
        params.put("MSGID", msgId);
        // Writes ISREAD 1, which no longer matches the ISREAD 0 filter that getMessages uses for
        // unread messages.
        params.put("ISREAD", 1);
        return Api.post("message/update", params, DummyBean.class);
    }
}
