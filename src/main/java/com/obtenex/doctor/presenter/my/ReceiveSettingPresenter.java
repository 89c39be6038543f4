/*
 * Shows and changes two on/off flags of the current doctor, REFERRAL and CONSULTATION, which the
 * server stores as 1 or 0. loadSettings fetches the doctor, caches it and sets both switches.
 * Every successful update does the same with the returned info, so after each reply the switches
 * show the server's values. Turning either flag off goes through a view confirmation first.
 * Turning referral on while there are no duty times also asks first. updateReferral and
 * updateConsult send the change directly, without these checks.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.ReceiveSettingActivity;

import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * 接诊设置：是否接收转诊、会诊。开启转诊须先有出诊时间，关闭前要确认
 */
public class ReceiveSettingPresenter extends BasePresenter<ReceiveSettingActivity> {

    public void loadSettings() {
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                showSettings(info);
            }
        });
    }

    private void showSettings(DoctorSelfBean.USERINFOBean info) {
        // Only a stored value of exactly 1 shows as on. 0 or any other value shows as off.
        getV().swRef.setCheck(info.getREFERRAL() == 1);
        getV().swConsult.setCheck(info.getCONSULTATION() == 1);
    }

    public void switchReferral(boolean open) {
        // Closing referral never sends a request from here. The view's confirmation is shown
        // instead.
        if (!open) {
            getV().showRefCloseConfirm();
            return;
        }
        // This reads the cached user, so it reflects the last load or update. A null DUTYTIME and
        // an empty one both count as having no duty time.
        DoctorSelfBean.USERINFOBean info = UserManager.getInstance().getUserInfo();
        if (info.getDUTYTIME() == null || info.getDUTYTIME().isEmpty()) {
            getV().showRefOpenConfirm();
        } else {
            updateReferral(true);
        }
    }

    public void switchConsult(boolean open) {
        if (open) {
            updateConsult(true);
        } else {
            getV().showConsultCloseConfirm();
        }
    }

    public void updateReferral(boolean open) {
        update("REFERRAL", open);
    }

    public void updateConsult(boolean open) {
        update("CONSULTATION", open);
    }

    private void update(String field, boolean open) {
        // open becomes 1 and closed becomes 0. For example, update("CONSULTATION", false) sends
        // {CONSULTATION: 0} for the current user id.
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(),
                Collections.<String, Object>singletonMap(field, open ? 1 : 0)), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                showSettings(info);
            }
        });
    }
}
