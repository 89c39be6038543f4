/*
 * Shows the doctor's name, hospital with department, and avatar on the My page. It shows the
 * cached user first, then a fresh server copy that also replaces the cache.
 */
package com.obtenex.doctor.presenter.my;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.my.MyFragment;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;

import io.reactivex.functions.Consumer;

/**
 * “我的”页面：显示姓名、医院科室与头像
 */
public class MyPresenter extends BasePresenter<MyFragment> {

    public void loadInfo() {
        showInfo(UserManager.getInstance().getUserInfo());
        refreshInfo();
    }

    public void refreshInfo() {
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                showInfo(info);
            }
        });
    }

    private void showInfo(DoctorSelfBean.USERINFOBean info) {
        // Skips drawing when there is no user yet or the fragment's thumb view is null.
        if (info == null || getV().thumb == null) {
            return;
        }
        getV().setName(info.getUSERNAME());
        // Hospital and department are joined with one space.
        getV().setOffice(info.getHOSPITANAME() + " " + info.getDEPTNAME());
        // The placeholder avatar is chosen from the doctor's sex.
        ILFactory.getLoader().loadNet(getV().thumb, info.getHEADPORTRAIT(), AvatarPlaceholderUtils.getDefaultAvatar(info.getSEX()));
    }
}
