/*
 * Connects the patient picker to the referral draft: init looks up the draft by the id passed in
 * the intent, and a chosen patient's id is written into that draft before the screen is asked to
 * show its confirmation dialog.
 */
package com.obtenex.doctor.c.n;

import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralPatientSelActivity;

import java.util.ArrayList;

/**
 * 转诊选患者：选中的患者写入草稿，再请医生确认患者信息
 */
public class ReferralPatientSelPresenter extends BasePresenter<ReferralPatientSelActivity> {
    private ReferralManager.Referral referral;

    public void init() {
        // Assumes the intent carries extras; a missing EXTRA_ID reads as 0, and the lookup below
        // may then return null.
        long id = getV().getIntent().getExtras().getLong(ReferralPatientSelActivity.EXTRA_ID);
        referral = ReferralManager.getInstance().get(id);
    }

    public ReferralManager.Referral getReferral() {
        return referral;
    }

    public void selectItem(int page, Object item) {
        // Without a draft, or when the item is not a PatientDBInfo, the choice is dropped
        // silently; the page argument is not used.
        if (referral == null || !(item instanceof PatientDBInfo)) {
            return;
        }
        referral.setPatient(((PatientDBInfo) item).getId());
        getV().showConfirmDialog();
    }

    public void setPatients(ArrayList patients) {
        if (patients != null && !patients.isEmpty()) {
            // Only the first patient of a multiple result is taken.
            selectItem(0, patients.get(0));
        }
    }
}
