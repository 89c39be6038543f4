/*
 * Fills the resume screen with the doctor's avatar, name, job and technical titles, expertise and
 * introduction. loadResume first shows the cached user at once. It then fetches the doctor from
 * the server, caches the result and shows it again, so the screen is drawn twice when the request
 * succeeds.
 */
package com.obtenex.doctor.presenter.my;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.ResumeActivity;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.DoctorInfoUtils;

import io.reactivex.functions.Consumer;

/**
 * 我的简介：头像、姓名、职称、擅长与简介
 */
public class ResumePresenter extends BasePresenter<ResumeActivity> {

    public void loadResume() {
        // Shows cached data without waiting for the network. The cache may still be empty at this
        // point.
        show(UserManager.getInstance().getUserInfo());
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                show(info);
            }
        });
    }

    private void show(DoctorSelfBean.USERINFOBean info) {
        // A null info, such as an empty cache before any load, leaves the views unchanged.
        if (info == null) {
            return;
        }
        // The placeholder avatar is chosen from the doctor's sex and is used while the network
        // image loads or when it is missing.
        ILFactory.getLoader().loadNet(getV().ivThumb, info.getHEADPORTRAIT(), AvatarPlaceholderUtils.getDefaultAvatar(info.getSEX()));
        getV().tvName.setText(info.getUSERNAME());
        // The job title name and the technical title name are joined by one space into a single
        // line.
        getV().tvTitle.setText(DoctorInfoUtils.JobTitleUtils.getJobTitleName(info.getJOBTITLE()) + " "
                + DoctorInfoUtils.JobTitleUtils.getTechTitleName(info.getJOBTEACH()));
        getV().etProficient.setText(info.getPROFICIENT());
        getV().etDesc.setText(info.getINTRODUCE());
    }
}
