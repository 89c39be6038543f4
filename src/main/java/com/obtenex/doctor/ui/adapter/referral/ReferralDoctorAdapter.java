/*
 * Shows a doctor's schedule with one day per item: the date with its weekday, plus morning and
 * afternoon cells that name the clinic type only when the doctor works that half-day.
 */
package com.obtenex.doctor.ui.adapter.referral;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 医生出诊时段：每列一天，上午、下午两格，出诊的格子写门诊类型
 */
public class ReferralDoctorAdapter extends BaseQuickAdapter<DoctorDateInfo, BaseViewHolder> {
    private final Context context;

    public ReferralDoctorAdapter(Context context, List<DoctorDateInfo> data) {
        super(R.layout.item_referral_schedule, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorDateInfo item) {
        Date day = new Date(item.getTime());
        helper.setText(R.id.tv_date, new SimpleDateFormat("MM-dd\nEEE", Locale.CHINA).format(day))
                .setText(R.id.tv_am, slot(item.getAm(), item.getAmType()))
                .setText(R.id.tv_pm, slot(item.getPm(), item.getPmType()))
                .addOnClickListener(R.id.tv_am)
                .addOnClickListener(R.id.tv_pm);
        // Cells for half-days without normal work are disabled, so their taps do not reach the
        // child-click callback.
        helper.getView(R.id.tv_am).setEnabled(item.getAm() == DoctorDateInfo.WORKE_NORMAL);
        helper.getView(R.id.tv_pm).setEnabled(item.getPm() == DoctorDateInfo.WORKE_NORMAL);
    }

    private String slot(int work, int type) {
        // Any state other than normal work gives an empty cell.
        return work == DoctorDateInfo.WORKE_NORMAL ? ReferralManager.dutyTypeText(context, type) : "";
    }
}
