/*
 * Displays each measurement item's requirement: form name, start and end dates, interval in days
 * and time points. Every field and the delete button are registered for the base adapter's
 * child-click callback.
 */
package com.obtenex.doctor.ui.adapter.remote;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.followup.ParamSendMeasure;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 每个测量项目的要求：开始、截止日期，间隔与时间点，可删除
 */
public class RemoteMeasureSettingAdapter
        extends BaseQuickAdapter<ParamSendMeasure.FollowListBean.MeasureBean, BaseViewHolder> {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public RemoteMeasureSettingAdapter(Context context, List<ParamSendMeasure.FollowListBean.MeasureBean> data) {
        super(R.layout.item_measure_remote_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamSendMeasure.FollowListBean.MeasureBean item) {
        StringBuilder points = new StringBuilder();
        // Time points are whole hours shown as they are, joined with an enumeration comma, so 8
        // and 20 become 8:00、20:00. A null list leaves the field empty.
        if (item.getDayList() != null) {
            for (Integer p : item.getDayList()) {
                points.append(points.length() > 0 ? "、" : "").append(p).append(":00");
            }
        }
        helper.setText(R.id.papername, item.getFormName())
                .setText(R.id.tv_start, format.format(new Date(item.getStartTime())))
                .setText(R.id.tv_end, format.format(new Date(item.getEndTime())))
                .setText(R.id.tv_frequency, mContext.getString(R.string.measure_every_days, item.getTimeInterval()))
                .setText(R.id.tv_time_point, points.toString())
                .addOnClickListener(R.id.btn_del)
                .addOnClickListener(R.id.papername)
                .addOnClickListener(R.id.tv_time_point)
                .addOnClickListener(R.id.tv_frequency)
                .addOnClickListener(R.id.tv_start)
                .addOnClickListener(R.id.tv_end);
    }
}
