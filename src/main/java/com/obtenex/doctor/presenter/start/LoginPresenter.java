/*
 * Handles login. init prefills the account last stored in the "login" preferences. login validates
 * both fields, allows one request at a time, and on success stores the user in UserManager, marks
 * it active and remembers the account. Where it goes next depends on whether the opening intent
 * carried EXTRA_BACK.
 */
package com.obtenex.doctor.presenter.start;

import android.content.Context;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.start.LoginActivity;

import io.reactivex.functions.Consumer;

/**
 * 登录：检查输入，向服务器校验账号密码，成功后保存账号状态并进入首页（或把结果交还打开登录页的页面）
 */
public class LoginPresenter extends BasePresenter<LoginActivity> {
    private static final String PREFS = "login";
    private static final String KEY_ACCOUNT = "account";

    private boolean logging;

    /** 填入上次登录的账号 */
    public void init() {
        // The empty default means nothing is prefilled on first use. When an account exists, focus
        // skips straight to the password box.
        String account = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACCOUNT, "");
        if (!TextUtils.isEmpty(account)) {
            getV().setAccount(account);
            getV().focusPassword();
        }
    }

    public void login() {
        // Only the account is trimmed. The password is sent exactly as typed.
        final String account = getV().getAccount().trim();
        String password = getV().getPassword();
        if (TextUtils.isEmpty(account)) {
            toast(getContext().getString(R.string.app_login_input_account));
            getV().focusAccount();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast(getContext().getString(R.string.app_login_input_password));
            getV().focusPassword();
            return;
        }
        // The guard comes after validation, so bad input still gets its toast. While a request is
        // pending, further taps are ignored.
        if (logging) {
            return;
        }
        logging = true;
        request(AccountApi.login(account, password), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean user) throws Exception {
                // The flag is cleared on both success and error, so the button works again after
                // any reply.
                logging = false;
                UserManager.getInstance().setUser(user);
                UserManager.getInstance().setActive(true);
                // The account is saved only after a successful login, so init always offers the
                // last account that worked.
                getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_ACCOUNT, account).apply();
                // start() 打开的登录页要把结果交还给打开它的页面
                if (getV().getIntent().hasExtra(LoginActivity.EXTRA_BACK)) {
                    getV().returnResult();
                } else {
                    getV().goToMain();
                }
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                logging = false;
                toast(error.getMessage());
                if (error.getType() == NetError.BusinessError) {
                    // On a business error the password box is cleared and refocused. Other errors
                    // leave the input untouched.
                    getV().setPassword("");
                    getV().focusPassword();
                }
            }
        });
    }
}
