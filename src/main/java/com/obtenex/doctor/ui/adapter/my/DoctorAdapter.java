/*
 * Binds one doctor who can be added to the team: name, job title, department and avatar.
 */
package com.obtenex.doctor.ui.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.hospital.PlatformDoctorInfo;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.DoctorInfoUtils;

import java.util.List;

/**
 * 可加入团队的医生
 */
public class DoctorAdapter extends BaseQuickAdapter<PlatformDoctorInfo, BaseViewHolder> {

    public DoctorAdapter(List<PlatformDoctorInfo> data) {
        super(R.layout.item_my_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformDoctorInfo item) {
        // JOBTITLE is a code that DoctorInfoUtils turns into its display name.
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_title, DoctorInfoUtils.JobTitleUtils.getJobTitleName(item.getJOBTITLE()))
                .setText(R.id.tv_dept, item.getDEPTNAME());
        // The avatar is loaded from HEADPORTRAIT, with a sex-based default passed to the image
        // loader.
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getHEADPORTRAIT(), AvatarPlaceholderUtils.getDefaultAvatar(item.getSEX()));
    }
}
