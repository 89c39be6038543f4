/*
 * Shows the referral just submitted. The id set here is the draft's local id; the server's
 * referral id is read from that draft, and the answer for it fills the result screen's name, time,
 * duty type, address and receiving doctor.
 */
package com.obtenex.doctor.c.n;

import android.content.Context;

import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.ReferralDetailInfoWrapBean.ReferralDetailInfo;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralResultActivity;

import io.reactivex.functions.Consumer;

/**
 * 转诊结果：读取刚提交的转诊并显示
 */
public class ReferralResultPresenter extends BasePresenter<ReferralResultActivity> {
    /**
     * Local draft id, not the server's referral number; ReferralSubmitPresenter passes
     * referral.getId() when it opens the result screen.
     */
    private long referralId;

    public void setReferralId(long referralId) {
        this.referralId = referralId;
    }

    public void loadData() {
        ReferralManager.Referral referral = ReferralManager.getInstance().get(referralId);
        // A server referral id of 0 means the draft has not been submitted yet, so nothing is
        // requested and the views stay as laid out.
        if (referral == null || referral.getReferralId() == 0) {
            return;
        }
        request(ReferralApi.getReferral(referral.getReferralId()), new Consumer<ReferralDetailInfo>() {
            @Override
            public void accept(ReferralDetailInfo info) throws Exception {
                ReferralResultActivity v = getV();
                Context context = getContext();
                v.tvName.setText(info.getPATIENTNAME());
                v.tvTime.setText(ReferralManager.formatTime(context, info.getSTARTTIME()));
                v.tvType.setText(ReferralManager.dutyTypeText(context, info.getDUTYPE()));
                v.tvAddr.setText(info.getADDRESS());
                // Only the BAPPLYNAME side is shown here; ReferralInfoPresenter shows the full
                // doctor lines with hospital and department.
                v.tvDoc.setText(info.getBAPPLYNAME());
            }
        });
    }
}
