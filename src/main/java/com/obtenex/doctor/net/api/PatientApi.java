/*
 * Groups the patient-side calls: patient lookup and update, doctor search, diagnoses, the disease
 * library, treatment cases, patient files and file upload. Most methods put filter keys into a new
 * map and post it with the reply type. patientQuery is shared by getPatients and searchPatients,
 * so both use the same doctor, keyword and name ordering, and searchPatients adds paging on top.
 * saveTreatment chooses add or update from the item's treatId. upload turns the upload reply map
 * into a single URL string.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.treatment.CaseItem;
import com.obtenex.doctor.net.bean.user.DiagnoseHistory;
import com.obtenex.doctor.net.bean.user.DoctorSearchResult;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.net.bean.user.PatientSearchResult;

import org.json.JSONObject;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 患者、诊断、疾病、治疗记录与患者资料
 */
public class PatientApi {

    /**
     * Both this method and updatePatient post to patient/update. This one sends an org.json
     * JSONObject and parses the reply only as DummyBean. updatePatient sends a map and parses the
     * updated patient.
     */
    public static Flowable<DummyBean> updatePatientInfo(JSONObject data) {
        return Api.post("patient/update", data, DummyBean.class);
    }

    public static Flowable<PatientInfoWrap.PatientInfoBean> updatePatient(Map<String, Object> data) {
        return Api.post("patient/update", data, PatientInfoWrap.PatientInfoBean.class);
    }

    /** 医生的全部患者，按姓名排序；keyword 为空时不过滤 */
    public static Flowable<List<PatientDBInfo>> getPatients(long doctorId, String keyword) {
        // No page or pageSize is sent, so every matching patient is requested at once.
        return Api.post("patient/list", patientQuery(doctorId, keyword), new TypeToken<List<PatientDBInfo>>() {
        }.getType());
    }

    public static Flowable<List<PatientSearchResult.PatientSearchItem>> searchPatients(long doctorId, String keyword, int page, int pageSize) {
        Map<String, Object> params = patientQuery(doctorId, keyword);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return Api.post("patient/list", params, new TypeToken<List<PatientSearchResult.PatientSearchItem>>() {
        }.getType());
    }

    /**
     * Returns a new mutable map on each call, which lets searchPatients add its paging keys
     * without touching any other query.
     */
    private static Map<String, Object> patientQuery(long doctorId, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("DOCTORID", doctorId);
        // A null or empty keyword adds no search keys. A non-empty one is sent with USERNAME and
        // MOBILE named as the fields to search.
        if (keyword != null && !keyword.isEmpty()) {
            params.put("keyword", keyword);
            params.put("keywordFields", "USERNAME,MOBILE");
        }
        params.put("orderBy", "USERNAME");
        return params;
    }

    /** 手机号为 mobile 的患者；doctorId 大于 0 时只找该医生的 */
    public static Flowable<List<PatientInfoWrap.PatientInfoBean>> findPatientsByMobile(String mobile, long doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("MOBILE", mobile);
        // Any non-positive doctorId, not just 0, leaves the doctor filter out.
        if (doctorId > 0) {
            params.put("DOCTORID", doctorId);
        }
        return Api.post("patient/list", params, new TypeToken<List<PatientInfoWrap.PatientInfoBean>>() {
        }.getType());
    }

    public static Flowable<PatientInfoWrap.PatientInfoBean> getPatient(long patientId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", patientId);
        return Api.post("patient/get", params, PatientInfoWrap.PatientInfoBean.class);
    }

    /** 该患者是否是这位医生的患者（1 是，0 否） */
    public static Flowable<Integer> countMyPatient(long doctorId, long patientId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", patientId);
        params.put("DOCTORID", doctorId);
        return Api.post("patient/count", params, Integer.class);
    }

    public static Flowable<PatientDBInfo> addPatient(Map<String, Object> data) {
        return Api.post("patient/add", data, PatientDBInfo.class);
    }

    /** 医生搜索；expert 为 true 时只搜专家（DOCTORTYPE 2） */
    public static Flowable<List<DoctorSearchResult.DoctorSearchItem>> searchDoctors(String keyword, boolean expert, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // keyword is always sent here, with no empty check as in patientQuery. It is searched
        // across the name, hospital and department fields listed.
        params.put("keyword", keyword);
        params.put("keywordFields", "USERNAME,HOSPITAL,DEPT,HOSPITANAME,DEPTNAME");
        if (expert) {
            params.put("DOCTORTYPE", 2);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        return Api.post("doctor/list", params, new TypeToken<List<DoctorSearchResult.DoctorSearchItem>>() {
        }.getType());
    }

    public static Flowable<List<DiagnoseHistory.DiagnoseItem>> getDiagnoseHistory(long patientId) {
        Map<String, Object> params = new HashMap<>();
        params.put("PATIENTID", patientId);
        // Diagnoses are requested newest first by DIATIME, with no paging.
        params.put("orderBy", "DIATIME");
        params.put("desc", true);
        return Api.post("diagnose/list", params, new TypeToken<List<DiagnoseHistory.DiagnoseItem>>() {
        }.getType());
    }

    public static Flowable<DummyBean> addDiagnose(Map<String, Object> data) {
        return Api.post("diagnose/add", data, DummyBean.class);
    }

    /** 疾病库：keyword 为空时只列常见病 */
    public static Flowable<List<DiseaseInfo>> getDiseases(String keyword) {
        Map<String, Object> params = new HashMap<>();
        // Either COMMON or the keyword search is sent, never both. A keyword is searched in MPNAME
        // and PINYIN.
        if (keyword == null || keyword.isEmpty()) {
            params.put("COMMON", 1);
        } else {
            params.put("keyword", keyword);
            params.put("keywordFields", "MPNAME,PINYIN");
        }
        params.put("orderBy", "MPID");
        return Api.post("disease/list", params, new TypeToken<List<DiseaseInfo>>() {
        }.getType());
    }

    /**
     * Uses the same endpoint and MPID order as getDiseases, but with no filter, so the full
     * library is requested.
     */
    public static Flowable<List<DiseaseInfo>> getAllDiseases() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderBy", "MPID");
        return Api.post("disease/list", params, new TypeToken<List<DiseaseInfo>>() {
        }.getType());
    }

    public static Flowable<List<CaseItem>> getTreatments(long patientId) {
        Map<String, Object> params = new HashMap<>();
        params.put("PATIENTID", patientId);
        // Treatment keys are camel case (patientId, checkTime), unlike the PATIENTID used by the
        // other patient lists.
        params.put("orderBy", "checkTime");
        params.put("desc", true);
        return Api.post("treatment/list", params, new TypeToken<List<CaseItem>>() {
        }.getType());
    }

    public static Flowable<CaseItem> saveTreatment(long patientId, CaseItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("patientId", patientId);
        // A positive treatId marks an existing case: it is sent, and the update endpoint is chosen
        // below. Zero or negative creates a new case, e.g. treatId 12 posts to treatment/update
        // and treatId 0 posts to treatment/add.
        if (item.getTreatId() > 0) {
            params.put("treatId", item.getTreatId());
        }
        params.put("type", item.getType());
        params.put("addUserId", item.getAddUserId());
        params.put("addUserType", item.getAddUserType());
        params.put("addName", item.getAddName());
        params.put("content", item.getContent());
        params.put("checkTime", item.getCheckTime());
        params.put("fileList", item.getFileList());
        // The map is turned into a JSON string with Api.GSON before posting, unlike the other
        // calls here, which pass the map itself. Nested values such as fileList are therefore
        // serialized by this Gson instance.
        return Api.post(item.getTreatId() > 0 ? "treatment/update" : "treatment/add", Api.GSON.toJson(params), CaseItem.class);
    }

    public static Flowable<Integer> deleteTreatment(int treatId) {
        Map<String, Object> params = new HashMap<>();
        params.put("treatId", treatId);
        return Api.post("treatment/delete", params, Integer.class);
    }

    public static Flowable<List<FileBean>> getPatientFiles(long patientId) {
        Map<String, Object> params = new HashMap<>();
        params.put("PATIENTID", patientId);
        params.put("orderBy", "FILEID");
        return Api.post("patientfile/list", params, new TypeToken<List<FileBean>>() {
        }.getType());
    }

    public static Flowable<FileBean> addPatientFile(long patientId, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("PATIENTID", patientId);
        // FILETYPE is fixed at 1 and FILEDESC is empty, so every file added here gets the same
        // type and no description.
        params.put("FILEPATH", url);
        params.put("FILETYPE", 1);
        params.put("FILEDESC", "");
        return Api.post("patientfile/add", params, FileBean.class);
    }

    public static Flowable<Integer> deletePatientFile(long patientId, int fileId) {
        Map<String, Object> params = new HashMap<>();
        params.put("PATIENTID", patientId);
        // Both the patient id and the file id are sent, so the delete names the file together with
        // its patient.
        params.put("FILEID", fileId);
        return Api.post("patientfile/delete", params, Integer.class);
    }

    /** 上传一个文件，得到它在服务器上的地址 */
    public static Flowable<String> upload(File file) {
        // The explicit type argument fixes Api.upload's generic type to Map<String, String>, so
        // the mapping step below receives a typed map.
        return Api.<Map<String, String>>upload("upload", file, new TypeToken<Map<String, String>>() {
        }.getType()).map(new io.reactivex.functions.Function<Map<String, String>, String>() {
            @Override
            public String apply(Map<String, String> result) throws Exception {
                // Keeps only the URL entry of the reply. If the map has no URL key this returns
                // null, which RxJava's map turns into an error on the stream.
                return result.get("URL");
            }
        });
    }

    /** table 中属于该患者的记录条数 */
    public static Flowable<Integer> countRecords(String table, String patientField, long patientId) {
        Map<String, Object> params = new HashMap<>();
        // Both the endpoint and the key come from the caller: table "diagnose" with patientField
        // "PATIENTID" and id 7 posts {PATIENTID: 7} to diagnose/count.
        params.put(patientField, patientId);
        return Api.post(table + "/count", params, Integer.class);
    }
}
