/*
 * Binds referral records: a patient line with name, sex and age, the other doctor and hospital,
 * the request time, and the status text. The constructor's type separates incoming from outgoing
 * records. Only incoming records that are still waiting show the accept and refuse buttons, whose
 * taps go to the base adapter's child-click callback.
 */
package com.obtenex.doctor.ui.adapter.referral;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 转诊记录：患者、对方医生与医院、申请时间、状态；收到的待接收转诊带接收和拒绝按钮
 */
public class ReferralAdapter extends BaseQuickAdapter<ReferralRecords.ReferralRecordItem, BaseViewHolder> {
    private final Context context;
    private final int type;

    public ReferralAdapter(Context context, int type, List<ReferralRecords.ReferralRecordItem> data) {
        super(R.layout.item_referral, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferralRecords.ReferralRecordItem item) {
        boolean in = type == ReferralApi.TYPE_IN;
        // Sex code 1 is male, and any other value is shown as female.
        String sex = context.getString(item.getPATIENTSEX() == 1 ? R.string.referral_male : R.string.referral_female);
        helper.setText(R.id.tv_name, context.getString(R.string.referral_patient_info, item.getPATIENTNAME(), sex,
                        ReferralManager.age(item.getPATIENTBIR())))
                .setText(R.id.tv_doctor, context.getString(in ? R.string.referral_from : R.string.referral_to,
                        item.getUSERNAME(), item.getHOSPITAL() == null ? "" : item.getHOSPITAL()))
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getCREATETIME())))
                .setText(R.id.tv_status, ReferralManager.statusText(context, item.getSTATUS()))
                .setGone(R.id.layout_actions, in && item.getSTATUS() == ReferralApi.STATUS_WAIT)
                .addOnClickListener(R.id.tv_accept)
                .addOnClickListener(R.id.tv_refuse);
    }
}
