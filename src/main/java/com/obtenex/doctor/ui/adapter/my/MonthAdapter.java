/*
 * Shows a doctor's schedule one day per cell, with a morning slot and an afternoon slot. Both
 * slots are child clicks, so the caller can stop or resume a consultation. The slot text comes
 * from the static halfText.
 */
package com.obtenex.doctor.ui.adapter.my;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 近一个月的出诊：每天一列，上午、下午各一格，可点击停诊或恢复
 */
public class MonthAdapter extends BaseQuickAdapter<DoctorDateInfo, BaseViewHolder> {
    /**
     * Indexed by the slot's type, so valid types are 0 to 2.
     */
    private static final int[] TYPE_NAMES = {R.string.dutype_reg, R.string.dutype_et, R.string.dutype_g};
    /**
     * Month and day above the weekday name; no locale is given, so the weekday follows the default
     * locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd\nEEE");

    public MonthAdapter(Context context, List<DoctorDateInfo> data) {
        super(R.layout.item_my_month, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorDateInfo item) {
        helper.setText(R.id.tv_date, format.format(new Date(item.getTime())))
                .setText(R.id.tv_am, halfText(mContext, item.getAm(), item.getAmType()))
                .setText(R.id.tv_pm, halfText(mContext, item.getPm(), item.getPmType()))
                .addOnClickListener(R.id.tv_am)
                .addOnClickListener(R.id.tv_pm);
    }

    /** 半天的文字：不出诊、停诊或门诊类型 */
    static String halfText(Context context, int state, int type) {
        // A slot that is not worked, or a type out of range, gives the no-duty text.
        if (state == DoctorDateInfo.WORKE_NO || type < 0 || type >= TYPE_NAMES.length) {
            return context.getString(R.string.my_no_duty);
        }
        String name = context.getString(TYPE_NAMES[type]);
        // A cancelled slot adds the stop notice on a second line; for example, type 1 cancelled
        // shows the dutype_et name and then the stop text.
        return state == DoctorDateInfo.WORKE_CANCEL ? name + "\n" + context.getString(R.string.my_stop_consult) : name;
    }
}
