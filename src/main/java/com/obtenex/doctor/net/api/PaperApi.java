/*
 * Wraps the questionnaire endpoints: the paper library, the sessions a doctor sends out, and the
 * per-patient records inside them. Session and record bodies are built by callers as raw maps and
 * posted unchanged. List calls put paging and sort keys into a new map per call. endPaper closes a
 * session by writing SESSION_ENDED to its STATUS.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.followup.PaperHistoryItem;
import com.obtenex.doctor.net.bean.followup.PaperSendResult;
import com.obtenex.doctor.net.bean.paper.PaperItem;
import com.obtenex.doctor.net.bean.paper.PaperRecord;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问卷：问卷库、发送记录（一次发送一条，按患者和时间点各一份问卷）、患者的填写与得分
 */
public class PaperApi {
    /**
     * Record and session STATUS values overlap: 1 is both RECORD_DONE and SESSION_RUNNING. A
     * status must therefore be read against the right kind of row.
     */
    public static final int RECORD_WAIT = 0;
    public static final int RECORD_DONE = 1;
    public static final int SESSION_RUNNING = 1;
    public static final int SESSION_ENDED = 2;

    public static Flowable<List<PaperItem>> getPapers() {
        Map<String, Object> params = new HashMap<>();
        // Requests the whole library in PAPERID order, with no paging.
        params.put("orderBy", "PAPERID");
        return Api.post("paper/list", params, new TypeToken<List<PaperItem>>() {}.getType());
    }

    public static Flowable<List<PaperHistoryItem>> getPaperHistory(long doctorId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("orderBy", "CREATETIME");
        params.put("desc", true);
        return Api.post("papersession/list", params, new TypeToken<List<PaperHistoryItem>>() {}.getType());
    }

    /**
     * Ending a session only rewrites its STATUS. The updated session is parsed back as a
     * PaperHistoryItem.
     */
    public static Flowable<PaperHistoryItem> endPaper(int sessionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("SESSIONID", sessionId);
        params.put("STATUS", SESSION_ENDED);
        return Api.post("papersession/update", params, PaperHistoryItem.class);
    }

    /**
     * The session map is posted as is, so the caller must supply every field it needs. The reply
     * is parsed as PaperSendResult.
     */
    public static Flowable<PaperSendResult> addSession(Map<String, Object> session) {
        return Api.post("papersession/add", session, PaperSendResult.class);
    }

    public static Flowable<DummyBean> addRecord(Map<String, Object> record) {
        return Api.post("paperrecord/add", record, DummyBean.class);
    }

    /**
     * status 小于 0 时不按状态筛选；sessionId、patientId 为 0 时不按它们筛选
     */
    public static Flowable<List<PaperRecord>> getRecords(long doctorId, int sessionId, long patientId, int status, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        // Zero or negative ids drop their filter, so getRecords(d, 0, 0, -1, 1, 20) asks for page
        // 1 of 20 over all of doctor d's records. Status 0 is a real filter, because only a
        // negative status is skipped.
        if (sessionId > 0) {
            params.put("SESSIONID", sessionId);
        }
        if (patientId > 0) {
            params.put("USERID", patientId);
        }
        if (status >= 0) {
            params.put("STATUS", status);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Records are sorted newest first by STARTTIME, not by CREATETIME as in the session list.
        params.put("orderBy", "STARTTIME");
        params.put("desc", true);
        return Api.post("paperrecord/list", params, new TypeToken<List<PaperRecord>>() {}.getType());
    }
}
