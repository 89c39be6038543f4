/*
 * Fills each row of the referral doctor list with the name, the job title name mapped from its
 * code, the department and the specialty.
 */
package com.obtenex.doctor.ui.adapter.referral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.referral.HospitalDoctorSet;
import com.obtenex.doctor.util.DoctorInfoUtils;

import java.util.List;

/**
 * 接收转诊的医生：姓名、职称、科室、擅长
 */
public class ReferralDocAdapter extends BaseQuickAdapter<HospitalDoctorSet.ReferralDoctor, BaseViewHolder> {

    public ReferralDocAdapter(List<HospitalDoctorSet.ReferralDoctor> data) {
        super(R.layout.item_referral_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalDoctorSet.ReferralDoctor item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_job_title, DoctorInfoUtils.JobTitleUtils.getJobTitleName(item.getJobTitle()))
                .setText(R.id.tv_dep, item.getDeptName())
                .setText(R.id.tv_goodat, item.getProficient());
    }
}
