/*
 * Lists doctors with avatar, name, job title, department and speciality, and makes each row's
 * select box visible only in multi-select mode.
 */
package com.obtenex.doctor.ui.adapter.contact.doctor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;
import com.obtenex.doctor.util.DoctorInfoUtils;

import java.util.List;

/**
 * 医生列表：头像、姓名、职称、科室、擅长；多选时显示勾选框
 */
public class DoctorSelAdapter extends BaseQuickAdapter<DoctorInfo, BaseViewHolder> {
    private final boolean multiSelect;

    public DoctorSelAdapter(List<DoctorInfo> data, boolean multiSelect) {
        super(R.layout.item_doctor_sel, data);
        this.multiSelect = multiSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorInfo item) {
        // A null job title shows an empty string; otherwise DoctorInfoUtils turns the title code
        // into its name. In single-select mode the check box is made invisible rather than
        // removed.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_job_title, item.getJobTitle() == null ? "" : DoctorInfoUtils.JobTitleUtils.getJobTitleName(item.getJobTitle()))
                .setText(R.id.tv_dep, item.getDeptName())
                .setText(R.id.tv_goodat, item.getProficient())
                .setVisible(R.id.cb_select, multiSelect);
        // The avatar is loaded only when its path is non-empty and the loader is initialised.
        ConsultImages.show(helper.getView(R.id.iv_thumb), item.getHeadPortrait());
    }
}
