/*
 * Drives the referral submit screen over a draft held by ReferralManager. The draft is looked up
 * again by id on every call, so changes made by the doctor and patient pickers are seen without
 * passing objects around. loadData fills the views and starts fetching the chosen patient; submit
 * checks doctor, time and patient in that order, then sends the parameters from buildParams. On
 * success it stores the server's referral id in the draft, posts ReferralUpdateEvent and opens the
 * result screen with the local draft id.
 */
package com.obtenex.doctor.c.n;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.event.referral.ReferralUpdateEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.HospitalDoctorSet;
import com.obtenex.doctor.net.bean.referral.SubmitResult;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralDocSelActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralPatientSelActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralResultActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralSubmitActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 转诊提交：显示草稿（医生、时间、地点、患者），可改医生、患者和说明，提交到服务器
 */
public class ReferralSubmitPresenter extends BasePresenter<ReferralSubmitActivity> {
    /**
     * Local id of the draft in ReferralManager, not the server's referral number.
     */
    private long referralId;
    /**
     * Patient details from the server, needed by buildParams; null while a fetch is pending or
     * when no patient is chosen, and submit refuses to send in that state.
     */
    private PatientInfoWrap.PatientInfoBean patient;

    public void setReferralId(long referralId) {
        this.referralId = referralId;
    }

    /**
     * Fresh lookup each time, so a draft removed from the manager shows up here as null and each
     * public method returns early.
     */
    private ReferralManager.Referral referral() {
        return ReferralManager.getInstance().get(referralId);
    }

    public void loadData() {
        ReferralManager.Referral referral = referral();
        if (referral == null) {
            return;
        }
        ReferralSubmitActivity v = getV();
        Context context = getContext();
        HospitalDoctorSet.ReferralDoctor doctor = referral.getDoctor();
        v.tvDoc.setText(doctor == null ? "" : doctor.getUserName());
        v.tvAddr.setText(address(referral));
        v.tvTime.setText(ReferralManager.formatTime(context, referral.getTime()));
        // Without a chosen time (0 or less) the consultation type stays blank rather than showing
        // a duty type for a time that does not exist.
        v.tvConsult.setText(referral.getTime() > 0 ? ReferralManager.dutyTypeText(context, referral.getDuType()) : "");
        loadPatient(referral.getPatient());
    }

    private void loadPatient(long patientId) {
        // Cleared first, so a previously loaded patient can never be submitted while the new
        // patient's details are still loading.
        patient = null;
        // Patient id 0 means none chosen: the prompt text is shown and no request is made.
        if (patientId == 0) {
            getV().tvPatientName.setText(R.string.referral_sel_patient);
            return;
        }
        request(ReferralApi.getPatient(patientId), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean info) throws Exception {
                patient = info;
                getV().tvPatientName.setText(info.getUserName());
            }
        });
    }

    /**
     * Joins hospital name and department name with one space, then trims, for example hospital
     * null with department "Y" gives " Y" and then "Y"; both missing gives "".
     */
    private static String address(ReferralManager.Referral referral) {
        HospInfo hospital = referral.getHospital();
        HospitalDoctorSet.ReferralDoctor doctor = referral.getDoctor();
        String addr = hospital == null || hospital.getHospName() == null ? "" : hospital.getHospName();
        if (doctor != null && doctor.getDeptName() != null) {
            addr = addr + " " + doctor.getDeptName();
        }
        return addr.trim();
    }

    /**
     * Focus is requested before showing the keyboard, because showSoftInput acts on the view that
     * should take the input.
     */
    public void edit() {
        getV().etDesc.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(getV().etDesc, InputMethodManager.SHOW_IMPLICIT);
    }

    public void selectDoctor() {
        ReferralDocSelActivity.start(getV());
    }

    public void selectPatient() {
        // Passes the draft id so the picker's presenter can write the chosen patient into the same
        // draft.
        ReferralPatientSelActivity.start(getV(), referralId);
    }

    public void onSelected(ArrayList patients) {
        ReferralManager.Referral referral = referral();
        // Only the first element counts, and only when it is a PatientDBInfo; any other list
        // leaves the draft and the shown patient unchanged.
        if (referral != null && patients != null && !patients.isEmpty() && patients.get(0) instanceof PatientDBInfo) {
            referral.setPatient(((PatientDBInfo) patients.get(0)).getId());
            loadPatient(referral.getPatient());
        }
    }

    public void submit() {
        final ReferralManager.Referral referral = referral();
        if (referral == null) {
            return;
        }
        // Checks run in the screen's order of fields, doctor, time, patient, so the first missing
        // one is the one reported.
        if (referral.getDoctor() == null) {
            toast(getContext().getString(R.string.referral_no_doctor));
            return;
        }
        if (referral.getTime() <= 0) {
            toast(getContext().getString(R.string.referral_no_time));
            return;
        }
        // Both are needed: the draft's patient id, and the fetched details, which buildParams
        // dereferences without a null check.
        if (referral.getPatient() == 0 || patient == null) {
            toast(getContext().getString(R.string.referral_no_patient));
            return;
        }
        // Progress is hidden in both the success and the error callback, so each path ends the
        // spinner.
        getV().showProgress();
        request(ReferralApi.submit(buildParams(referral)), new Consumer<SubmitResult>() {
            @Override
            public void accept(SubmitResult result) throws Exception {
                getV().hideProgress();
                // The server id goes into the draft before the result screen opens, because
                // ReferralResultPresenter returns early while it is 0.
                referral.setReferralId(result.getREFERRALID());
                cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new ReferralUpdateEvent());
                // Opens the result screen with the local draft id, not the server id stored just
                // above.
                ReferralResultActivity.start(getV(), referral.getId());
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                getV().hideProgress();
                toast(error.getMessage());
            }
        });
    }

    /**
     * Called only from submit after its checks, which is what makes doctor and patient non-null
     * here. Hospital falls back to "" when missing; DID is always sent, while the D-side name,
     * photo, hospital, department and job fields are sent only when a logged-in user object
     * exists. REASON is the description text with surrounding spaces trimmed.
     */
    private Map<String, Object> buildParams(ReferralManager.Referral referral) {
        HospitalDoctorSet.ReferralDoctor doctor = referral.getDoctor();
        DoctorSelfBean.USERINFOBean self = UserManager.getInstance().getUser();
        Map<String, Object> p = new HashMap<>();
        p.put("STATUS", ReferralApi.STATUS_WAIT);
        p.put("PATIENTID", patient.getUserId());
        p.put("PATIENTNAME", patient.getUserName());
        p.put("PATIENTSEX", patient.getSex());
        p.put("PATIENTBIR", patient.getBirthday());
        p.put("PATIENTPHOTO", patient.getHeadPortrait());
        p.put("BAPPLYID", doctor.getUserId());
        p.put("BAPPLYTYPE", doctor.getDoctorType());
        p.put("BAPPLYNAME", doctor.getUserName());
        p.put("BAPPLYPHOTO", doctor.getHeadPortrait());
        p.put("BHOSPITAL", referral.getHospital() == null ? "" : referral.getHospital().getHospName());
        p.put("BDEPTNAME", doctor.getDeptName());
        p.put("BJOBTITLE", doctor.getJobTitle());
        p.put("BJOBTEACH", doctor.getJobTeach());
        p.put("ADDRESS", address(referral));
        p.put("DUTYPE", referral.getDuType());
        p.put("STARTTIME", referral.getTime());
        p.put("DID", UserManager.getInstance().getUserId());
        if (self != null) {
            p.put("DNAME", self.getUSERNAME());
            p.put("DPHOTO", self.getHEADPORTRAIT());
            p.put("DHOSPITAL", self.getHOSPITANAME());
            p.put("DEPTID", self.getDEPTID());
            p.put("DEPTNAME", self.getDEPTNAME());
            p.put("JOBTITLE", self.getJOBTITLE());
            p.put("JOBTEACH", self.getJOBTEACH());
        }
        p.put("REASON", getV().etDesc.getText().toString().trim());
        return p;
    }
}
