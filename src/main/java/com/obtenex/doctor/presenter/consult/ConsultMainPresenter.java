/*
 * Sets up the consultation home tabs, enabling the received tab only when the signed-in user's
 * CONSULTATION flag is 1.
 */
package com.obtenex.doctor.presenter.consult;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultMainActivity;

/**
 * 会诊首页：开通了会诊接收的医生才有“收到的会诊”一页
 */
public class ConsultMainPresenter extends BasePresenter<ConsultMainActivity> {

    public void init() {
        DoctorSelfBean.USERINFOBean user = UserManager.getInstance().getUser();
        // A missing user counts as not enabled.
        getV().setupTabs(user != null && user.getCONSULTATION() == 1, true);
    }
}
