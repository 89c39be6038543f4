/*
 * Loads one referral by its number and fills the detail screen. loadInfo records the direction
 * type and starts the request; when the answer arrives, the detail is kept in info and showInfo
 * writes every text view from it. getDoctorId and getPatientId read the same info afterwards, so
 * they return 0 until the request has succeeded. The type passed to loadInfo decides which doctor
 * getDoctorId returns.
 */
package com.obtenex.doctor.c.n;

import android.content.Context;
import android.view.View;

import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.ReferralDetailInfoWrapBean.ReferralDetailInfo;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralInfoActivity;

import io.reactivex.functions.Consumer;

/**
 * 转诊详情：按编号读取一条转诊，收到的显示申请医生，发出的显示接收医生
 */
public class ReferralInfoPresenter extends BasePresenter<ReferralInfoActivity> {
    /**
     * Set before the request starts, so it already holds the current direction when the answer is
     * handled.
     */
    private int type;
    /**
     * Null until the first successful answer; both id getters check it before reading.
     */
    private ReferralDetailInfo info;

    public void loadInfo(int type, int referralId) {
        this.type = type;
        request(ReferralApi.getReferral(referralId), new Consumer<ReferralDetailInfo>() {
            @Override
            public void accept(ReferralDetailInfo detail) throws Exception {
                // Saved before showInfo runs, because showInfo and the id getters read only this
                // field.
                info = detail;
                showInfo();
            }
        });
    }

    private void showInfo() {
        ReferralInfoActivity v = getV();
        Context context = getContext();
        // Only PATIENTSEX 1 gives the male text; every other value, including 0, shows the female
        // text.
        String sex = context.getString(info.getPATIENTSEX() == 1 ? R.string.referral_male : R.string.referral_female);
        v.tvPInfo.setText(context.getString(R.string.referral_patient_info, info.getPATIENTNAME(), sex,
                ReferralManager.age(info.getPATIENTBIR())));
        v.tvTime.setText(ReferralManager.formatTime(context, info.getSTARTTIME())
                + " " + ReferralManager.dutyTypeText(context, info.getDUTYPE()));
        v.tvAddr.setText(info.getADDRESS());
        // The address row is hidden both for null and for an empty string, so the text set just
        // above is then not visible.
        v.llAddr.setVisibility(info.getADDRESS() == null || info.getADDRESS().isEmpty() ? View.GONE : View.VISIBLE);
        // The B fields fill tvDcotorTo and the D fields fill tvDcotorFrom; join drops the missing
        // parts.
        v.tvDcotorTo.setText(join(info.getBAPPLYNAME(), info.getBHOSPITAL(), info.getBDEPTNAME()));
        v.tvDcotorFrom.setText(join(info.getDNAME(), info.getDHOSPITAL(), info.getDEPTNAME()));
        v.tvResult.setText(ReferralManager.statusText(context, info.getSTATUS()));
        v.tvDesc.setText(info.getREASON());
    }

    /**
     * Skips null and empty parts and puts two spaces only between kept parts, for example ("A",
     * null, "", "C") gives "A  C" and all-empty input gives "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() > 0 ? "  " : "").append(part);
            }
        }
        return sb.toString();
    }

    public long getDoctorId() {
        if (info == null) {
            return 0;
        }
        // For TYPE_IN it returns the DID doctor, otherwise the BAPPLYID doctor.
        return type == ReferralApi.TYPE_IN ? info.getDID() : info.getBAPPLYID();
    }

    public long getPatientId() {
        return info == null ? 0 : info.getPATIENTID();
    }
}
