/*
 * Loads one expert doctor's profile and fills the activity's views with it. init must run first:
 * it reads the id from the launching intent. loadData uses that id to request the doctor, then one
 * callback writes the name, job title, hospital and department, consult time and price, specialty,
 * introduction and avatar.
 */
package com.obtenex.doctor.presenter.contact.expert;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.net.bean.user.DoctorOtherBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.expert.ExpertHomeActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;
import com.obtenex.doctor.util.DoctorInfoUtils;

import io.reactivex.functions.Consumer;

/**
 * 专家主页：职称、医院科室、会诊时长与费用、擅长、简介
 */
public class ExpertHomePresenter extends BasePresenter<ExpertHomeActivity> {
    private long expertId;

    public void init() {
        // Defaults to 0 when the intent carries no id extra, so loadData would then request doctor
        // 0.
        expertId = getV().getIntent().getLongExtra(ExpertHomeActivity.EXTRA_ID, 0);
    }

    public void loadData() {
        request(HospitalApi.getDoctor(expertId), new Consumer<DoctorOtherBean.DoctorInfo>() {
            @Override
            public void accept(DoctorOtherBean.DoctorInfo info) throws Exception {
                ExpertHomeActivity view = getV();
                view.tvName.setText(info.getUSERNAME());
                view.tvJobTitle.setText(DoctorInfoUtils.JobTitleUtils.getJobTitleName(info.getJOBTITLE()));
                // Hospital and department share one label, joined by two spaces.
                view.tvDepartment.setText(info.getHOSPITANAME() + "  " + info.getDEPTNAME());
                view.tvConsultTime.setText(view.getString(R.string.consult_time_format, info.getTIME()));
                view.tvConsultPrice.setText(view.getString(R.string.consult_price_format, info.getPRICE()));
                view.tvGoodContent.setText(info.getPROFICIENT());
                view.tvDesc.setText(info.getINTRODUCE());
                ConsultImages.show(view.ivThumb, info.getHEADPORTRAIT());
            }
        });
    }
}
