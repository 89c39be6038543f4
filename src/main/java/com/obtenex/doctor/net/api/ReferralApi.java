/*
 * Builds the referral calls and reshapes some replies for list screens. getReferrals and
 * getPatientReferrals take paging and newest-first order from pageParams, then call listRecords.
 * listRecords fetches full referral details and maps each one to a list row for the other side of
 * the referral, chosen by TYPE_IN or TYPE_OUT. getHospitalDoctors lists the referral-enabled
 * doctors of a hospital, removes the calling doctor and converts the rest with toReferralDoctor.
 * The remaining calls fetch, submit or change the status of one referral, or read one doctor or
 * patient.
 */
package com.obtenex.doctor.net.api;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.net.bean.common.DutyTime;
import com.obtenex.doctor.net.bean.referral.HospitalDoctorSet;
import com.obtenex.doctor.net.bean.referral.ReferralDetailInfoWrapBean.ReferralDetailInfo;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;
import com.obtenex.doctor.net.bean.referral.SubmitResult;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转诊：列表、详情、提交、接收或拒绝，以及转诊用到的医生和患者信息
 */
public class ReferralApi {
    /** 我发出的转诊 */
    public static final int TYPE_OUT = 1;
    /** 我收到的转诊 */
    public static final int TYPE_IN = 2;

    /**
     * Referral STATUS values, as passed to updateStatus.
     */
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_REFUSED = 2;

    public static Flowable<List<ReferralRecords.ReferralRecordItem>> getReferrals(int type, long doctorId, int page, int pageSize) {
        Map<String, Object> params = pageParams(page, pageSize);
        // For TYPE_IN the doctor is matched as BAPPLYID; for any other type, as DID. type is not
        // checked, so any value other than TYPE_IN behaves like TYPE_OUT, both here and in
        // listRecords.
        params.put(type == TYPE_IN ? "BAPPLYID" : "DID", doctorId);
        return listRecords(type, params);
    }

    public static Flowable<List<ReferralRecords.ReferralRecordItem>> getPatientReferrals(long doctorId, long patientId, int page, int pageSize) {
        Map<String, Object> params = pageParams(page, pageSize);
        // Always uses the TYPE_OUT view, filtered on DID for this doctor and on one patient.
        params.put("DID", doctorId);
        params.put("PATIENTID", patientId);
        return listRecords(TYPE_OUT, params);
    }

    public static Flowable<ReferralDetailInfo> getReferral(int referralId) {
        Map<String, Object> params = new HashMap<>();
        params.put("REFERRALID", referralId);
        return Api.post("referral/get", params, ReferralDetailInfo.class);
    }

    public static Flowable<ReferralDetailInfo> updateStatus(int referralId, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("REFERRALID", referralId);
        params.put("STATUS", status);
        // LASTTIME is stamped with the device clock, in epoch milliseconds, when the request is
        // built.
        params.put("LASTTIME", System.currentTimeMillis());
        return Api.post("referral/update", params, ReferralDetailInfo.class);
    }

    /**
     * The referral map is posted unchanged, so the caller supplies all of its fields.
     */
    public static Flowable<SubmitResult> submit(Map<String, Object> referral) {
        return Api.post("referral/add", referral, SubmitResult.class);
    }

    public static Flowable<List<HospitalDoctorSet.ReferralDoctor>> getHospitalDoctors(long hospitalId, final long selfId, int page, int pageSize) {
        Map<String, Object> params = pageParams(page, pageSize);
        params.put("HOSPITALID", hospitalId);
        // REFERRAL 1 restricts the list to doctors with that flag set. desc false asks for
        // ascending USERID.
        params.put("REFERRAL", 1);
        params.put("orderBy", "USERID");
        params.put("desc", false);
        Flowable<List<DoctorSelfBean.USERINFOBean>> call = Api.post("doctor/list", params,
                new TypeToken<List<DoctorSelfBean.USERINFOBean>>() {}.getType());
        return call.map(new Function<List<DoctorSelfBean.USERINFOBean>, List<HospitalDoctorSet.ReferralDoctor>>() {
            @Override
            public List<HospitalDoctorSet.ReferralDoctor> apply(List<DoctorSelfBean.USERINFOBean> doctors) {
                List<HospitalDoctorSet.ReferralDoctor> result = new ArrayList<>();
                for (DoctorSelfBean.USERINFOBean doctor : doctors) {
                    // Removes the calling doctor from each page, so a page can hold fewer than
                    // pageSize entries, e.g. 19 of 20 when selfId is on it.
                    if (doctor.getUSERID() != selfId) {
                        result.add(toReferralDoctor(doctor));
                    }
                }
                return result;
            }
        });
    }

    public static Flowable<DoctorSelfBean.USERINFOBean> getDoctor(long doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", doctorId);
        return Api.post("doctor/get", params, DoctorSelfBean.USERINFOBean.class);
    }

    public static Flowable<PatientInfoWrap.PatientInfoBean> getPatient(long patientId) {
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", patientId);
        return Api.post("patient/get", params, PatientInfoWrap.PatientInfoBean.class);
    }

    /**
     * Returns a new map per call, holding paging and CREATETIME newest-first order, so callers can
     * add filter keys without sharing state.
     */
    private static Map<String, Object> pageParams(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("orderBy", "CREATETIME");
        params.put("desc", true);
        return params;
    }

    /**
     * 列表项里的医生是“对方”：我发出的显示接收医生，我收到的显示申请医生
     */
    private static Flowable<List<ReferralRecords.ReferralRecordItem>> listRecords(final int type, Map<String, Object> params) {
        // Fetches full ReferralDetailInfo objects and keeps only the fields a list row needs.
        Flowable<List<ReferralDetailInfo>> call = Api.post("referral/list", params,
                new TypeToken<List<ReferralDetailInfo>>() {}.getType());
        return call.map(new Function<List<ReferralDetailInfo>, List<ReferralRecords.ReferralRecordItem>>() {
            @Override
            public List<ReferralRecords.ReferralRecordItem> apply(List<ReferralDetailInfo> infos) {
                List<ReferralRecords.ReferralRecordItem> items = new ArrayList<>();
                for (ReferralDetailInfo info : infos) {
                    ReferralRecords.ReferralRecordItem item = new ReferralRecords.ReferralRecordItem();
                    item.setREFERRALID(info.getREFERRALID());
                    item.setSTATUS(info.getSTATUS());
                    item.setCREATETIME(info.getCREATETIME());
                    item.setPATIENTID(info.getPATIENTID());
                    item.setPATIENTNAME(info.getPATIENTNAME());
                    item.setPATIENTSEX(info.getPATIENTSEX());
                    item.setPATIENTBIR(info.getPATIENTBIR());
                    item.setPATIENTPHOTO(info.getPATIENTPHOTO());
                    // For TYPE_IN the row's USERID, USERNAME and HOSPITAL come from the D fields;
                    // otherwise they come from the BAPPLY fields. This is the opposite side from
                    // the key getReferrals filtered on.
                    boolean in = type == TYPE_IN;
                    item.setUSERID(in ? info.getDID() : info.getBAPPLYID());
                    item.setUSERNAME(in ? info.getDNAME() : info.getBAPPLYNAME());
                    item.setHOSPITAL(in ? info.getDHOSPITAL() : info.getBHOSPITAL());
                    item.setUSERTYPE(info.getBAPPLYTYPE());
                    items.add(item);
                }
                return items;
            }
        });
    }

    /**
     * Copies the profile fields one by one into the bean used by the hospital doctor list.
     */
    private static HospitalDoctorSet.ReferralDoctor toReferralDoctor(DoctorSelfBean.USERINFOBean doctor) {
        HospitalDoctorSet.ReferralDoctor d = new HospitalDoctorSet.ReferralDoctor();
        d.setUserId(doctor.getUSERID());
        d.setUserName(doctor.getUSERNAME());
        d.setSex(doctor.getSEX());
        d.setBirthday(doctor.getBIRTHDAY());
        d.setHeadPortrait(doctor.getHEADPORTRAIT());
        d.setDoctorType(doctor.getDOCTORTYPE());
        d.setJobTitle(doctor.getJOBTITLE());
        d.setJobTeach(doctor.getJOBTEACH());
        d.setDeptName(doctor.getDEPTNAME());
        d.setProficient(doctor.getPROFICIENT());
        d.setReferral(doctor.getREFERRAL());
        List<HospitalDoctorSet.ReferralDoctor.DutyTimeBean> duty = new ArrayList<>();
        // A null DUTYTIME becomes an empty list rather than null, so getDutyTime on the result is
        // never null.
        if (doctor.getDUTYTIME() != null) {
            for (DutyTime t : doctor.getDUTYTIME()) {
                HospitalDoctorSet.ReferralDoctor.DutyTimeBean b = new HospitalDoctorSet.ReferralDoctor.DutyTimeBean();
                // Each DutyTime entry is copied into a new DutyTimeBean with its WEEK, PM and
                // DUTYPE, keeping the source order.
                b.setWeek(t.getWEEK());
                b.setPm(t.getPM());
                b.setDuType(t.getDUTYPE());
                duty.add(b);
            }
        }
        d.setDutyTime(duty);
        return d;
    }
}
