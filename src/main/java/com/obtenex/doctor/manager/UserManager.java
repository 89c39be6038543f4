/*
 * Keeps the logged-in doctor in memory and mirrors it as JSON under key "user" in the private
 * "account" preferences file. The constructor reloads that copy, so a login survives a restart.
 * isLogin, getUserId and getDoctorId are all derived from that one object.
 */
package com.obtenex.doctor.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtenex.doctor.DoctorApplication;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;

/**
 * 当前登录医生的账号状态，保存在 SharedPreferences 中，重启后仍保持登录
 */
public class UserManager {
    private static UserManager instance;
    private DoctorSelfBean.USERINFOBean user;
    private boolean active;

    private UserManager() {
        // Runs once, on the first getInstance call. DoctorApplication.instance must already be
        // set, because prefs() reads through it.
        String saved = prefs().getString("user", null);
        if (saved != null) {
            user = Api.GSON.fromJson(saved, DoctorSelfBean.USERINFOBean.class);
        }
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return DoctorApplication.instance.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return user != null;
    }

    public void setUser(DoctorSelfBean.USERINFOBean user) {
        this.user = user;
        // The in-memory field is set before apply() writes in the background, so readers in this
        // process see the new user at once.
        prefs().edit().putString("user", Api.GSON.toJson(user)).apply();
    }

    public DoctorSelfBean.USERINFOBean getUser() {
        return user;
    }

    public DoctorSelfBean.USERINFOBean getUserInfo() {
        return user;
    }

    public long getUserId() {
        // 0 stands for no logged-in user.
        return user == null ? 0 : user.getUSERID();
    }

    public long getDoctorId() {
        return getUserId();
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public void logout() {
        user = null;
        // Clears both the memory copy and the stored copy, so isLogin is false now and after a
        // restart.
        prefs().edit().remove("user").apply();
    }
}
