/*
 * Shows one hospital's home page and opens its doctor list. init reads the id and name from the
 * intent and shows the name at once. loadData then requests the hospital and overwrites the name,
 * level, description and logo. onDeptDoctorClick passes the stored id and name on, so it uses the
 * server's name once loadData has succeeded, and the intent's name before that.
 */
package com.obtenex.doctor.presenter.contact.hospital;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.net.bean.hospital.HospitalInfo;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.doctor.DoctorSingleSelectActivity;
import com.obtenex.doctor.ui.activity.contact.hospital.HospitalHomeActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;
import com.obtenex.doctor.ui.adapter.contact.hospital.HospitalAdapter;

import io.reactivex.functions.Consumer;

/**
 * 医院主页：名称、等级、简介；“科室医生”进入该院医生列表
 */
public class HospitalHomePresenter extends BasePresenter<HospitalHomeActivity> {
    private long hospitalId;
    private String hospitalName;

    public void init() {
        hospitalId = getV().getIntent().getLongExtra(HospitalHomeActivity.EXTRA_ID, 0);
        hospitalName = getV().getIntent().getStringExtra(HospitalHomeActivity.EXTRA_NAME);
        getV().tvName.setText(hospitalName);
    }

    public void loadData() {
        request(HospitalApi.getHospital(hospitalId), new Consumer<HospitalInfo>() {
            @Override
            public void accept(HospitalInfo info) throws Exception {
                hospitalName = info.getHOSNAME();
                getV().tvName.setText(info.getHOSNAME());
                // The level number becomes text by looking it up, through
                // HospitalAdapter.levelName, in the consult_hospital_levels string array.
                getV().tvLevel.setText(HospitalAdapter.levelName(
                        getV().getResources().getStringArray(R.array.consult_hospital_levels), info.getLEVEL()));
                getV().tvDesc.setText(info.getHOSDESC());
                ConsultImages.show(getV().ivLogo, info.getHOSLOGO());
            }
        });
    }

    public void onDeptDoctorClick() {
        // The long id is narrowed to int for the target activity.
        DoctorSingleSelectActivity.start(getV(), (int) hospitalId, hospitalName);
    }
}
