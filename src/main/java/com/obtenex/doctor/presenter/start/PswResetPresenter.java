/*
 * Runs password recovery. requestCheckCode asks the server to send a code to a valid mobile number
 * and starts the view's countdown. resetPassword sends the phone, code and new password, then
 * finishes the view with the phone and password. isPassword is also used by the change-password
 * screen.
 */
package com.obtenex.doctor.presenter.start;

import android.text.TextUtils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.start.PswResetActivity;

import io.reactivex.functions.Consumer;

/**
 * 找回密码：向手机号发送验证码，凭验证码设置新密码，成功后把账号和新密码交还登录页
 */
public class PswResetPresenter extends BasePresenter<PswResetActivity> {

    public void requestCheckCode() {
        String phone = getV().getPhone().trim();
        if (!isMobile(phone)) {
            toast(getContext().getString(R.string.app_psw_input_phone));
            getV().focusPhone();
            return;
        }
        // Unlike the change-password requests, no error consumer is passed here.
        request(AccountApi.sendCode(phone), new Consumer<DummyBean>() {
            @Override
            public void accept(DummyBean dummyBean) throws Exception {
                toast(getContext().getString(R.string.app_psw_code_sent));
                getV().startCountdown();
                getV().focusCheckCode();
            }
        });
    }

    public void resetPassword() {
        final String phone = getV().getPhone().trim();
        String code = getV().getCheckCode().trim();
        final String password = getV().getNewPassword();
        // Checks run in screen order (phone, then code, then password), and the first failure
        // stops with its own toast and focus.
        if (!isMobile(phone)) {
            toast(getContext().getString(R.string.app_psw_input_phone));
            getV().focusPhone();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast(getContext().getString(R.string.app_psw_input_code));
            getV().focusCheckCode();
            return;
        }
        if (!isPassword(password)) {
            toast(getContext().getString(R.string.app_psw_input_new));
            getV().focusNewPassword();
            return;
        }
        request(AccountApi.resetPassword(phone, code, password), new Consumer<DummyBean>() {
            @Override
            public void accept(DummyBean dummyBean) throws Exception {
                toast(getContext().getString(R.string.app_psw_reset_success));
                getV().finishWithAccount(phone, password);
            }
        });
    }

    static boolean isMobile(String phone) {
        // Requires exactly 11 digits with a leading 1. A "+86" prefix or any space fails, because
        // matches needs the whole string to fit.
        return phone.matches("1\\d{10}");
    }

    /** 6 到 16 位，不含空白 */
    public static boolean isPassword(String password) {
        // Null fails instead of throwing. "abc 123" fails because of its space, and 17 characters
        // is too long.
        return password != null && password.matches("\\S{6,16}");
    }
}
