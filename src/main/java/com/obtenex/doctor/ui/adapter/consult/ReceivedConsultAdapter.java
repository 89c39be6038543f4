/*
 * Lists consultations the doctor has received, binding the patient's name line, the consultation
 * code, the complaint as the purpose, the status text and the creation time.
 */
package com.obtenex.doctor.ui.adapter.consult;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;

import java.util.List;

/**
 * 我收到的会诊：患者、会诊目的、状态、时间
 */
public class ReceivedConsultAdapter extends BaseQuickAdapter<ReceivedConsultItem, BaseViewHolder> {
    private final Context context;

    public ReceivedConsultAdapter(Context context, List<ReceivedConsultItem> data) {
        super(R.layout.item_consult_receive, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivedConsultItem item) {
        // Status and time go through ConsultText, so an unknown status code and a zero time both
        // appear blank instead of failing.
        helper.setText(R.id.tv_name, ConsultText.nameSexAge(item.getPNAME(), item.getPSEX(), item.getPBIRTHDAY()))
                .setText(R.id.tv_no, item.getCODE())
                .setText(R.id.tv_purpose, item.getCOMPLAINT())
                .setText(R.id.tv_status, ConsultText.status(context, item.getSTATUS()))
                .setText(R.id.tv_time, ConsultText.time(item.getCREATETIME()));
    }
}
