/*
 * Static helpers for the doctor's own profile, upload, schedule, team, department doctors,
 * collections and chat records, each bound to one server endpoint. Each method builds its request
 * body as a new map or as a Gson tree, then hands it to Api.post or Api.upload with the Class or
 * TypeToken type the reply is parsed into. No fields are kept, so calls share no state and need no
 * order. Upper-case keys name record fields, while orderBy, desc, page and pageSize are lower-case
 * sorting and paging options that several list calls reuse.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.consult.TeamMember;
import com.obtenex.doctor.net.bean.hospital.PlatformDoctorInfo;
import com.obtenex.doctor.net.bean.information.NewsCollectionListBean;
import com.obtenex.doctor.net.bean.msg.ChatRecord;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean;
import com.obtenex.doctor.net.bean.referral.NumberSourceBean;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的：个人资料、头像、接诊设置与排班、团队、收藏、业务设置、聊天记录
 */
public class MyApi {

    /** fields 为要修改的字段（大写字段名）；返回修改后的资料 */
    public static Flowable<DoctorSelfBean.USERINFOBean> updateDoctorInfo(long userId, Map<String, Object> fields) {
        // Copies fields into a new map, so adding USERID leaves the caller's map unchanged. A
        // USERID already present in fields is overwritten by the userId argument.
        Map<String, Object> params = new HashMap<>(fields);
        params.put("USERID", userId);
        return Api.post("doctor/update", params, DoctorSelfBean.USERINFOBean.class);
    }

    /** 每半天号源数（NUM1 上午、NUM2 下午），记在医生资料中 */
    public static Flowable<NumberSourceBean> getNumberSource(long userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", userId);
        // Uses the same doctor/get endpoint as the full profile, but the reply is parsed into
        // NumberSourceBean instead of the profile bean.
        return Api.post("doctor/get", params, NumberSourceBean.class);
    }

    public static Flowable<Map<String, String>> uploadImage(File file) {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime,
        // so the reply can be parsed into a map. PatientApi.upload reads the URL entry from this
        // same kind of reply.
        return Api.upload("upload", file, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static Flowable<List<ArrangeSchedualInfoBean.DoctorDateInfo>> getSchedules(long doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        // orderBy time asks for the schedule days in time order, with no paging.
        params.put("orderBy", "time");
        return Api.post("schedule/list", params, new TypeToken<List<ArrangeSchedualInfoBean.DoctorDateInfo>>() {
        }.getType());
    }

    public static Flowable<Integer> deleteSchedule(long doctorId, String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        // DATE takes the same date string that addSchedule sends, so a day added there is removed
        // by passing that string back here.
        params.put("DATE", date);
        return Api.post("schedule/delete", params, Integer.class);
    }

    /** 某一天的出诊安排（date 为 yyyyMMdd） */
    public static Flowable<DummyBean> addSchedule(long doctorId, String date, ArrangeSchedualInfoBean.DoctorDateInfo info) {
        // Serializes the whole DoctorDateInfo with the shared Api.GSON, then sets DOCTORID and
        // DATE on the tree. addProperty replaces any same-named property from info. A null info
        // serializes to JsonNull, and getAsJsonObject then throws.
        JsonObject params = Api.GSON.toJsonTree(info).getAsJsonObject();
        params.addProperty("DOCTORID", doctorId);
        params.addProperty("DATE", date);
        return Api.post("schedule/add", params, DummyBean.class);
    }

    public static Flowable<List<TeamMember>> getTeam(long leaderId) {
        Map<String, Object> params = new HashMap<>();
        // Team keys are camel case (leaderId, memberId, doctorId), unlike the upper-case profile
        // keys. Members are requested in memberId order.
        params.put("leaderId", leaderId);
        params.put("orderBy", "memberId");
        return Api.post("team/list", params, new TypeToken<List<TeamMember>>() {
        }.getType());
    }

    public static Flowable<TeamMember> addTeamMember(long leaderId, TeamMember member) {
        // Uses the same tree-then-add pattern as addSchedule: the member's own fields are sent,
        // and leaderId is set last, replacing any leaderId in the serialized member.
        JsonObject params = Api.GSON.toJsonTree(member).getAsJsonObject();
        params.addProperty("leaderId", leaderId);
        return Api.post("team/add", params, TeamMember.class);
    }

    public static Flowable<Integer> deleteTeamMember(long leaderId, long doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leaderId", leaderId);
        params.put("doctorId", doctorId);
        return Api.post("team/delete", params, Integer.class);
    }

    /** 同一医院同一科室的医生 */
    public static Flowable<List<PlatformDoctorInfo>> getDeptDoctors(int hospitalId, int deptId) {
        Map<String, Object> params = new HashMap<>();
        params.put("HOSPITALID", hospitalId);
        params.put("DEPTID", deptId);
        // Doctors are requested in USERID order, with no paging.
        params.put("orderBy", "USERID");
        return Api.post("doctor/list", params, new TypeToken<List<PlatformDoctorInfo>>() {
        }.getType());
    }

    public static Flowable<List<NewsCollectionListBean.NewsCollectionItemBean>> getCollections(long userId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Pages through the user's collections newest first. page and pageSize are passed through
        // unchecked.
        params.put("orderBy", "CREATETIME");
        params.put("desc", true);
        return Api.post("collection/list", params, new TypeToken<List<NewsCollectionListBean.NewsCollectionItemBean>>() {
        }.getType());
    }

    public static Flowable<List<ChatRecord>> getChatRecords(long doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        // No paging keys are sent, so the doctor's whole chat history is requested in one reply,
        // newest first.
        params.put("orderBy", "CREATETIME");
        params.put("desc", true);
        return Api.post("chatrecord/list", params, new TypeToken<List<ChatRecord>>() {
        }.getType());
    }
}
