/*
 * Loads the two values shown on the business settings page, the number-source count and the
 * consultation price, each through its own request. Only the morning count from the number-source
 * response is displayed.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.referral.NumberSourceBean;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.BzSettingActivity;

import io.reactivex.functions.Consumer;

/**
 * 业务设置：显示号源数与会诊价格
 */
public class BzSettingPresenter extends BasePresenter<BzSettingActivity> {

    public void loadData() {
        request(MyApi.getNumberSource(UserManager.getInstance().getUserId()), new Consumer<NumberSourceBean>() {
            @Override
            public void accept(NumberSourceBean bean) throws Exception {
                getV().setNumber(bean.getNumAM());
            }
        });
    }

    public void loadPrice() {
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                // The fetched doctor info also replaces the cached user in UserManager, so later
                // reads of the cache see the fresh price.
                UserManager.getInstance().setUser(info);
                getV().setPrice(info.getPRICE());
            }
        });
    }
}
