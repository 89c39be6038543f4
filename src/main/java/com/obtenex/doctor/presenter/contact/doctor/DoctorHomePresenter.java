/*
 * Shows a doctor's profile and starts a new consultation request addressed to that doctor. init
 * reads the id and must run before loadData. The fetched profile is kept in doctor, and
 * requestConsult ignores taps until it arrives. requestConsult resets the shared ConsultApply,
 * fills in the hospital, the expert and the purpose, and moves on to patient selection; the submit
 * screen later reads these values from the same ConsultApply.
 */
package com.obtenex.doctor.presenter.contact.doctor;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.manager.account.AccountManager;
import com.obtenex.doctor.manager.consult.ConsultApply;
import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.net.bean.user.DoctorOtherBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultPatientSelActivity;
import com.obtenex.doctor.ui.activity.contact.doctor.DoctorHomeActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;
import com.obtenex.doctor.util.DoctorInfoUtils;

import io.reactivex.functions.Consumer;

/**
 * 医生主页；向该医生发起会诊时带上会诊说明进入患者选择
 */
public class DoctorHomePresenter extends BasePresenter<DoctorHomeActivity> {
    private long doctorId;
    private DoctorOtherBean.DoctorInfo doctor;

    public void init() {
        // A missing extra gives 0.
        doctorId = getV().getIntent().getLongExtra(DoctorHomeActivity.EXTRA_ID, 0);
    }

    public void loadData() {
        request(HospitalApi.getDoctor(doctorId), new Consumer<DoctorOtherBean.DoctorInfo>() {
            @Override
            public void accept(DoctorOtherBean.DoctorInfo info) throws Exception {
                doctor = info;
                DoctorHomeActivity view = getV();
                view.tvName.setText(info.getUSERNAME());
                view.tvJobTitle.setText(DoctorInfoUtils.JobTitleUtils.getJobTitleName(info.getJOBTITLE()));
                // Hospital and department names joined with two spaces.
                view.tvDepartment.setText(info.getHOSPITANAME() + "  " + info.getDEPTNAME());
                view.tvGoodContent.setText(info.getPROFICIENT());
                view.tvDesc.setText(info.getINTRODUCE());
                ConsultImages.show(view.ivThumb, info.getHEADPORTRAIT());
            }
        });
    }

    public void requestConsult(String desc) {
        if (doctor == null) {
            return;
        }
        // Requests are refused when the doctor is the current user or when their CONSULTATION
        // value is anything other than 1.
        if (doctor.getUSERID() == UserManager.getInstance().getUserId()) {
            getV().showMessage(R.string.forbident_self_consult_apply);
            return;
        }
        if (doctor.getCONSULTATION() != 1) {
            getV().showMessage(R.string.not_open);
            return;
        }
        // Reset before filling, so the new request starts from what resetConsultApply leaves
        // instead of from an earlier unfinished one.
        AccountManager.getInstance().resetConsultApply();
        ConsultApply apply = AccountManager.getInstance().getConsultApply();
        HospInfo hospital = new HospInfo();
        // The int hospital id is widened to long for HospInfo.
        hospital.setHospId((long) doctor.getHOSPITALID());
        hospital.setHospName(doctor.getHOSPITANAME());
        apply.setHospital(hospital);
        // The submit screen later takes the expert's id from this object and fetches the rest
        // again.
        DoctorInfo expert = new DoctorInfo();
        expert.setUserId(doctor.getUSERID());
        expert.setUserName(doctor.getUSERNAME());
        expert.setHospitalId(doctor.getHOSPITALID());
        expert.setDeptName(doctor.getDEPTNAME());
        expert.setJobTitle(doctor.getJOBTITLE());
        expert.setConsulttation(doctor.getCONSULTATION());
        apply.setDoctor(expert);
        apply.setPurpose(desc);
        ConsultPatientSelActivity.start(getV());
    }
}
