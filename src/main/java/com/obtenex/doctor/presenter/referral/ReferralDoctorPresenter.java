/*
 * Shows one referral doctor, whose id comes from the EXTRA_ID intent extra, along with a 14-day
 * duty grid built from the doctor's weekly DUTYTIME list. loadData and loadSchedule each fetch the
 * same doctor separately: one fills the profile views, the other fills the grid. Picking an
 * on-duty half day writes its date, half and duty type into the current referral draft. It then
 * opens patient selection for that draft.
 */
package com.obtenex.doctor.presenter.referral;

import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.common.DutyTime;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralDoctorActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralPatientSelActivity;
import com.obtenex.doctor.util.DoctorInfoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 转诊医生：资料和今后两周的出诊时段（由每周出诊安排推出），选一个时段后去选患者
 */
public class ReferralDoctorPresenter extends BasePresenter<ReferralDoctorActivity> {
    private static final int DAYS = 14;

    /**
     * Falls back to 0 when the intent has no EXTRA_ID.
     */
    private long doctorId() {
        return getV().getIntent().getLongExtra(ReferralDoctorActivity.EXTRA_ID, 0);
    }

    public void loadData() {
        request(ReferralApi.getDoctor(doctorId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean doctor) throws Exception {
                ReferralDoctorActivity v = getV();
                v.tvName.setText(doctor.getUSERNAME());
                v.tvJobTitle.setText(DoctorInfoUtils.JobTitleUtils.getJobTitleName(doctor.getJOBTITLE()));
                v.tvDepartment.setText(doctor.getDEPTNAME());
                v.tvHosp.setText(doctor.getHOSPITANAME());
                v.tvGoodContent.setText(doctor.getPROFICIENT());
            }
        });
    }

    public void loadSchedule() {
        request(ReferralApi.getDoctor(doctorId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean doctor) throws Exception {
                getV().adapter.setNewData(schedule(doctor.getDUTYTIME()));
            }
        });
    }

    /**
     * WEEK 1~7 为周一至周日，PM 0 上午 1 下午
     */
    private static List<DoctorDateInfo> schedule(List<DutyTime> duty) {
        List<DoctorDateInfo> days = new ArrayList<>();
        // Starts from today's midnight, but a day is added before each entry. The grid therefore
        // runs from tomorrow to 14 days ahead and leaves out today.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < DAYS; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            // Calendar numbers Sunday 1 to Saturday 7. This maps Monday (2) to 1 and Sunday to (1
            // + 5) % 7 + 1 = 7.
            int week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            DoctorDateInfo info = new DoctorDateInfo();
            info.setTime(c.getTimeInMillis());
            if (duty != null) {
                for (DutyTime t : duty) {
                    // If several entries share a weekday and half, each overwrites the last, so
                    // the last entry's DUTYPE is kept.
                    if (t.getWEEK() != week) {
                        continue;
                    }
                    if (t.getPM() == DoctorDateInfo.PM) {
                        info.setPm(DoctorDateInfo.WORKE_NORMAL);
                        info.setPmType(t.getDUTYPE());
                    } else {
                        info.setAm(DoctorDateInfo.WORKE_NORMAL);
                        info.setAmType(t.getDUTYPE());
                    }
                }
            }
            days.add(info);
        }
        return days;
    }

    public void updateTime(int position, int pm) {
        DoctorDateInfo info = getV().adapter.getData().get(position);
        // Only a half marked WORKE_NORMAL can be picked. Anything else shows a toast and leaves
        // the draft unchanged.
        boolean onDuty = (pm == DoctorDateInfo.PM ? info.getPm() : info.getAm()) == DoctorDateInfo.WORKE_NORMAL;
        if (!onDuty) {
            toast(getContext().getString(R.string.referral_no_duty));
            return;
        }
        ReferralManager.Referral referral = ReferralManager.getInstance().get(ReferralManager.getInstance().getCurrentId());
        // The duty type saved belongs to the chosen half and is taken from the same grid entry.
        referral.setTime(info.getTime(), pm, pm == DoctorDateInfo.PM ? info.getPmType() : info.getAmType());
        ReferralPatientSelActivity.start(getV(), referral.getId());
    }
}
