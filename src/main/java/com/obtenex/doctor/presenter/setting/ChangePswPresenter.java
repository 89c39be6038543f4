/*
 * Drives the change-password screen. checkOldPassword tests the typed old password by logging in
 * with the stored user's mobile number, and changePassword validates the inputs locally before it
 * submits the change. Both methods report problems with a toast and move focus to the field at
 * fault, and they treat business errors differently from other network errors.
 */
package com.obtenex.doctor.presenter.setting;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.start.PswResetPresenter;
import com.obtenex.doctor.ui.activity.setting.ChangePswActivity;

import io.reactivex.functions.Consumer;

/**
 * 修改密码：离开原密码输入框时向服务器核对原密码；确定时检查新密码并提交修改
 */
public class ChangePswPresenter extends BasePresenter<ChangePswActivity> {

    public void checkOldPassword() {
        String old = getV().etOld.getText().toString();
        DoctorSelfBean.USERINFOBean user = UserManager.getInstance().getUser();
        // If the box is empty or no user is stored, there is nothing to check and no request is
        // sent.
        if (TextUtils.isEmpty(old) || user == null) {
            return;
        }
        // A successful login counts as proof that the old password is right, so the success
        // callback does nothing and only the error path reacts.
        request(AccountApi.login(user.getMOBILE(), old), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // A business error shows the app's own wrong-old-password text and puts focus back
                // in that box. Any other error shows the server's message.
                if (error.getType() == NetError.BusinessError) {
                    toast(getContext().getString(R.string.app_chgpsw_old_wrong));
                    getV().focusOldPassword();
                } else {
                    toast(error.getMessage());
                }
            }
        });
    }

    public void changePassword(String oldPassword, String newPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            toast(getContext().getString(R.string.app_chgpsw_input_old));
            getV().focusOldPassword();
            return;
        }
        // Uses the same rule as password reset: 6 to 16 characters with no whitespace. For
        // example, "abc12" fails because it has only five characters.
        if (!PswResetPresenter.isPassword(newPassword)) {
            toast(getContext().getString(R.string.app_psw_input_new));
            getV().focusNewPassword();
            return;
        }
        if (newPassword.equals(oldPassword)) {
            toast(getContext().getString(R.string.app_chgpsw_same));
            getV().focusNewPassword();
            return;
        }
        request(AccountApi.changePassword(UserManager.getInstance().getUserId(), oldPassword, newPassword),
                new Consumer<DummyBean>() {
                    @Override
                    public void accept(DummyBean dummyBean) throws Exception {
                        toast(getContext().getString(R.string.app_chgpsw_success));
                        getV().closeActivity();
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        toast(error.getMessage());
                        // Every failure is toasted. A business error also moves focus back to the
                        // old password box.
                        if (error.getType() == NetError.BusinessError) {
                            getV().focusOldPassword();
                        }
                    }
                });
    }
}
