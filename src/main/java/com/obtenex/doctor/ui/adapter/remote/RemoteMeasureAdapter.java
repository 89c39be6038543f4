/*
 * Shows remote measurement plans with the patient, form name, start date, and a state label taken
 * from a string array by status code.
 */
package com.obtenex.doctor.ui.adapter.remote;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.followup.FollowMeasureItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 远程测量计划：患者、测量项目、起始日期与状态
 */
public class RemoteMeasureAdapter extends BaseQuickAdapter<FollowMeasureItem, BaseViewHolder> {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final String[] states;

    public RemoteMeasureAdapter(Context context, List<FollowMeasureItem> data) {
        super(R.layout.item_measure_remote_plan, data);
        states = context.getResources().getStringArray(R.array.remote_measure_step);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowMeasureItem item) {
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_item, item.getFORMNAME())
                .setText(R.id.tv_date, format.format(new Date(item.getSTARTTIME())))
                .setText(R.id.tv_state, states[Math.max(0, Math.min(states.length - 1, item.getSTATUS()))]);
    }
}
