/*
 * Shows one row per weekday with a morning cell and an afternoon cell, each labelled from the
 * entry's type, and reports taps on either cell through the base adapter's child-click callback.
 */
package com.obtenex.doctor.ui.adapter.my;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.model.schedule.WeekScheduleItem;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;

import java.util.List;

/**
 * 每周出诊：周一到周日各一行，上午、下午各一格，点击选择门诊类型
 */
public class WeekAdapter extends BaseQuickAdapter<WeekScheduleItem, BaseViewHolder> {

    public WeekAdapter(Context context, List<WeekScheduleItem> data) {
        super(R.layout.item_my_week, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekScheduleItem item) {
        String[] weeks = mContext.getResources().getStringArray(R.array.my_week_days);
        // Week numbers start at 1, so week 1 picks the first name in the array and week 7 the
        // seventh.
        helper.setText(R.id.tv_week, weeks[item.getWeek() - 1])
                .setText(R.id.tv_am, MonthAdapter.halfText(mContext, stateOf(item.getType(true)), item.getType(true)))
                .setText(R.id.tv_pm, MonthAdapter.halfText(mContext, stateOf(item.getType(false)), item.getType(false)))
                .addOnClickListener(R.id.tv_am)
                .addOnClickListener(R.id.tv_pm);
    }

    /**
     * A negative type means no clinic in that half-day, and any other value, including 0, counts
     * as a normal working slot.
     */
    private static int stateOf(int type) {
        return type < 0 ? DoctorDateInfo.WORKE_NO : DoctorDateInfo.WORKE_NORMAL;
    }
}
