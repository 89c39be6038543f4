/*
 * Lists, page by page, the doctors of the hospital chosen in the current ReferralManager draft. A
 * tap stores the doctor in that draft before opening the doctor's screen.
 */
package com.obtenex.doctor.presenter.referral;

import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.HospitalDoctorSet;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralDocSelActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralDoctorActivity;

/**
 * 转诊选医生：草稿所选医院里接收转诊的医生，分页
 */
public class ReferralDocSelPresenter extends PagePresenter<ReferralDocSelActivity> {

    /**
     * The draft is looked up by the current id on every call, so each call uses whichever draft is
     * current at that moment.
     */
    private ReferralManager.Referral referral() {
        return ReferralManager.getInstance().get(ReferralManager.getInstance().getCurrentId());
    }

    public void loadData() {
        refresh();
    }

    @Override
    public void refresh() {
        load(1, true);
    }

    @Override
    public void loadMore() {
        load(page, false);
    }

    private void load(int target, boolean refresh) {
        HospInfo hospital = referral().getHospital();
        // A draft with no hospital, or a hospital with no id, sends hospital id 0.
        long hospitalId = hospital == null || hospital.getHospId() == null ? 0 : hospital.getHospId();
        loadPage(ReferralApi.getHospitalDoctors(hospitalId, UserManager.getInstance().getUserId(), target, pageSize), refresh);
    }

    public void selectDoctor(HospitalDoctorSet.ReferralDoctor doctor) {
        referral().setDoctor(doctor);
        ReferralDoctorActivity.start(getV(), doctor.getUserId());
    }
}
