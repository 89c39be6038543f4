/*
 * Posts statistics queries under statsrecord/: per-day counts through group and a paged record
 * list through list. Both requests are built on the same filter, so the two views cover the same
 * project and scope for the same arguments.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.stats.RecordItem;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计：各项目（0 慢阻肺 COPD，1 肺结节 5A，2 睡眠呼吸暂停 OSAHS）的建档记录。center 为 true 时按本医院统计，否则只算本人
 */
public class StatsApi {

    private static Map<String, Object> filter(int aType, boolean center, long doctorId, int hospitalId) {
        Map<String, Object> params = new HashMap<>();
        params.put("aType", aType);
        // center selects exactly one scope key, and the other id is dropped. For example, center
        // true with hospitalId 3 sends only aType and hospitalId 3.
        if (center) {
            params.put("hospitalId", hospitalId);
        } else {
            params.put("doctorId", doctorId);
        }
        return params;
    }

    /** 每天的建档数：{"yyyy-MM-dd": 数量} */
    public static Flowable<Map<String, Integer>> getDailyCounts(int aType, boolean center, long doctorId, int hospitalId) {
        Map<String, Object> params = filter(aType, center, doctorId, hospitalId);
        // by day asks the group endpoint to bucket the counts per date.
        params.put("by", "day");
        return Api.post("statsrecord/group", params, new TypeToken<Map<String, Integer>>() {
        }.getType());
    }

    public static Flowable<List<RecordItem>> getRecords(int aType, boolean center, long doctorId, int hospitalId, int page, int pageSize) {
        Map<String, Object> params = filter(aType, center, doctorId, hospitalId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The sort key is the camel-case createTime here, newest first.
        params.put("orderBy", "createTime");
        params.put("desc", true);
        return Api.post("statsrecord/list", params, new TypeToken<List<RecordItem>>() {
        }.getType());
    }
}
