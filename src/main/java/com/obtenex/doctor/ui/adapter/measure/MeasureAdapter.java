/*
 * Binds one measurement record: patient, device name with its number in full-width brackets, time,
 * a state label looked up by status, and the result text.
 */
package com.obtenex.doctor.ui.adapter.measure;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 测量记录：患者、设备、时间、状态与结果摘要
 */
public class MeasureAdapter extends BaseQuickAdapter<RealtimeMeasureRecord.MeasureRecordItem, BaseViewHolder> {
    /**
     * One formatter per adapter, reused for every row at minute precision.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final String[] states;

    public MeasureAdapter(Context context, List<RealtimeMeasureRecord.MeasureRecordItem> data) {
        super(R.layout.item_measure_record, data);
        // The labels are indexed by STATUS.
        states = context.getResources().getStringArray(R.array.measure_record_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealtimeMeasureRecord.MeasureRecordItem item) {
        // The state index is clamped into the array: with four labels, status 7 shows the last and
        // -1 shows the first. A null result shows as empty text.
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_device, item.getDEVICENAME() + "（" + item.getDEVICENO() + "）")
                .setText(R.id.tv_time, format.format(new Date(item.getMEASURETIME())))
                .setText(R.id.tv_state, states[Math.max(0, Math.min(states.length - 1, item.getSTATUS()))])
                .setText(R.id.tv_result, item.getRESULT() == null ? "" : item.getRESULT());
    }
}
