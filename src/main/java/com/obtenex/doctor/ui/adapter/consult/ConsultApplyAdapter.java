/*
 * Lists consultations that the doctor started, binding the patient's name, sex and age, the
 * consultation code, the status text and the creation time, all formatted through ConsultText.
 */
package com.obtenex.doctor.ui.adapter.consult;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.consult.ApplyedConsultItem;

import java.util.List;

/**
 * 我发起的会诊：患者、会诊编号、状态、时间
 */
public class ConsultApplyAdapter extends BaseQuickAdapter<ApplyedConsultItem, BaseViewHolder> {
    private final Context context;

    public ConsultApplyAdapter(Context context, List<ApplyedConsultItem> data) {
        super(R.layout.item_consult_apply, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyedConsultItem item) {
        // A zero birthday leaves the age off and a zero time leaves the time blank; an unknown
        // status code gives an empty string.
        helper.setText(R.id.tv_name, ConsultText.nameSexAge(item.getPNAME(), item.getPSEX(), item.getPBIRTHDAY()))
                .setText(R.id.tv_no, item.getCODE())
                .setText(R.id.tv_status, ConsultText.status(context, item.getSTATUS()))
                .setText(R.id.tv_time, ConsultText.time(item.getCREATETIME()));
    }
}
