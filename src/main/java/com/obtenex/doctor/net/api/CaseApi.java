/*
 * Builds case-program requests on Api.post. The program name (FIVEA, COPD or OSAHS) is prefixed to
 * the table path so that one method serves all three programs: for example, getCases with COPD
 * posts to copd_case/list. Methods that return lists take the element Type from the caller,
 * because the generic T cannot be recovered at runtime. List calls pass page and pageSize through
 * unchanged.
 */
package com.obtenex.doctor.net.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.fiveA.CaseResult;
import com.obtenex.doctor.net.bean.fiveA.Data1A;
import com.obtenex.doctor.net.bean.lungearly.LungEarlyRecords;

import io.reactivex.Flowable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三个病例项目（肺结节 5A：fivea，COPD：copd，OSAHS：osahs）的病例、资料与图片，以及肺癌早筛记录。
 * 表名为 项目_case（病例，键 AID）、项目_model_data（资料，键 infoId）、项目_data1a（1A 资料）、fivea_model_type（资料类型）
 */
public class CaseApi {
    public static final String FIVEA = "fivea";
    public static final String COPD = "copd";
    public static final String OSAHS = "osahs";

    /**
     * Reads the arguments as key, value pairs: params("a", 1, "b") gives {a=1} because a trailing
     * key without a value is skipped. Every key must be a String or the cast throws
     * ClassCastException.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Type listOf(Type itemType) {
        // getParameterized produces List<itemType>, so passing a bean class makes Gson build
        // elements of that class rather than maps.
        return TypeToken.getParameterized(List.class, itemType).getType();
    }

    /** 医生的病例，按建档时间倒序；keyword 不空时按患者姓名查找 */
    public static <T> Flowable<List<T>> getCases(String program, long doctorId, String keyword, int page, int pageSize, Type itemType) {
        Map<String, Object> params = params("doctorId", doctorId, "orderBy", "STARTTIME", "desc", true,
                "page", page, "pageSize", pageSize);
        // A null or empty keyword skips the search filter; otherwise the keyword is matched only
        // against USERNAME.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
            params.put("keywordFields", "USERNAME");
        }
        return Api.post(program + "_case/list", params, listOf(itemType));
    }

    /** 医生的病例，按下次随访时间先后 */
    public static <T> Flowable<List<T>> getFollowCases(String program, long doctorId, int page, int pageSize, Type itemType) {
        // desc false sorts FWTIME ascending, so the earliest follow-up date comes first.
        return Api.post(program + "_case/list", params("doctorId", doctorId, "orderBy", "FWTIME", "desc", false,
                "page", page, "pageSize", pageSize), listOf(itemType));
    }

    public static Flowable<Integer> countCases(String program, long doctorId) {
        return Api.post(program + "_case/count", params("doctorId", doctorId), Integer.class);
    }

    /** 患者在该医生名下的病例数（0 或 1） */
    public static Flowable<Integer> countPatientCases(String program, long doctorId, long userId) {
        return Api.post(program + "_case/count", params("doctorId", doctorId, "userId", userId), Integer.class);
    }

    /** 患者在该医生名下的病例（不存在时服务器回答“不存在”） */
    public static Flowable<CaseResult> getCase(String program, long doctorId, long userId) {
        return Api.post(program + "_case/get", params("doctorId", doctorId, "userId", userId), CaseResult.class);
    }

    /** 建档：case 为病例各字段（USERID、DOCTORID、USERNAME、STARTTIME ...），回答存下的病例（含 AID） */
    public static Flowable<CaseResult> addCase(String program, Map<String, Object> caseFields) {
        return Api.post(program + "_case/add", caseFields, CaseResult.class);
    }

    /** 5A 某一步（anum）的资料类型 */
    public static <T> Flowable<List<T>> getModelTypes(int anum, Type itemType) {
        // The table name is always fivea_model_type and no program argument is taken.
        return Api.post("fivea_model_type/list", params("ANUM", anum, "orderBy", "aType"), listOf(itemType));
    }

    /** 病例某一步的资料 */
    public static <T> Flowable<List<T>> getModelData(String program, int aid, Object anum, Type itemType) {
        // anum is an Object that goes through Gson, so a number or a string is sent as given.
        return Api.post(program + "_model_data/list", params("AID", aid, "ANUM", anum, "orderBy", "aType"), listOf(itemType));
    }

    /** 保存资料：infoId 为 0 时新增，否则修改；回答存下的资料 */
    public static <T> Flowable<T> saveModelData(String program, Object item, int aid, Object anum, Type itemType) {
        // item must serialise to a JSON object with a numeric infoId; otherwise getAsJsonObject or
        // getAsInt throws before any request is made.
        JsonObject doc = Api.GSON.toJsonTree(item).getAsJsonObject();
        // opeType is removed from the tree so it is not sent; AID and ANUM then overwrite any
        // values item held.
        doc.remove("opeType");
        doc.addProperty("AID", aid);
        doc.add("ANUM", Api.GSON.toJsonTree(anum));
        // Example: infoId 0 removes the field and posts to osahs_model_data/add; infoId 12 keeps
        // the field and posts to osahs_model_data/update.
        boolean add = doc.get("infoId").getAsInt() == 0;
        if (add) {
            doc.remove("infoId");
        }
        return Api.post(program + "_model_data/" + (add ? "add" : "update"), doc, itemType);
    }

    public static Flowable<Integer> deleteModelData(String program, int infoId) {
        return Api.post(program + "_model_data/delete", params("infoId", infoId), Integer.class);
    }

    /** 患者（PATIENTID）的 1A 资料，新的在前 */
    public static Flowable<List<Data1A.DataItem1A>> getData1A(String program, long userId, int page, int pageSize) {
        return Api.post(program + "_data1a/list", params("PATIENTID", userId, "orderBy", "createTime", "desc", true,
                "page", page, "pageSize", pageSize), new TypeToken<List<Data1A.DataItem1A>>() {}.getType());
    }

    /** 病例项目的 H5 资源（PROGRAM、VERSION、URL） */
    public static Flowable<Map<String, Object>> getH5Resource(String program) {
        return Api.post("h5_resource/get", params("program", program), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** 上传一个文件，回答 {"URL": 文件地址} */
    public static Flowable<Map<String, String>> upload(File file) {
        // Posts a multipart form with the file under the field name file, through Api.upload.
        return Api.upload("upload", file, new TypeToken<Map<String, String>>() {}.getType());
    }

    /** 医生的肺癌早筛记录，新的在前 */
    public static Flowable<List<LungEarlyRecords.LungEarlyRecordItem>> getEarlyRecords(long doctorId, int page, int pageSize) {
        return Api.post("lungearly_record/list", params("doctorId", doctorId, "orderBy", "CREATETIME", "desc", true,
                "page", page, "pageSize", pageSize), new TypeToken<List<LungEarlyRecords.LungEarlyRecordItem>>() {}.getType());
    }
}
