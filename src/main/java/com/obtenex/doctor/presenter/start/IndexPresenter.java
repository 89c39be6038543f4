/*
 * Runs the launch sequence. start asks the server for the latest version, compares it with a local
 * version string, and then either shows an update dialog or moves on through goOn. goOn routes to
 * the guide on first run, to the main page when logged in, and to login otherwise. The checking
 * and checked flags keep start from sending a second request. retry clears checked after a
 * failure, and handleUpdateChoice continues once the user answers the update dialog.
 */
package com.obtenex.doctor.presenter.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.register.VersionInfo;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.start.IndexActivity;
import com.obtenex.doctor.ui.service.UpdateService;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 启动页：先向服务器检查版本，有新版本时弹出更新对话框；之后首次使用进入引导页，已登录进入首页，否则进入登录页
 */
public class IndexPresenter extends BasePresenter<IndexActivity> {
    private static final String PREFS = "app";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    /**
     * Set only when the server reports a newer version. handleUpdateChoice does nothing while it
     * is null.
     */
    private VersionInfo newVersion;
    private boolean checking;
    private boolean checked;

    public void start() {
        // Blocks a second request both while one is in flight and after a check has succeeded.
        if (checking || checked) {
            return;
        }
        checking = true;
        request(AccountApi.getLatestVersion(), new Consumer<List<VersionInfo>>() {
            @Override
            public void accept(List<VersionInfo> versions) throws Exception {
                checking = false;
                checked = true;
                // Only the first entry of the list is considered. An empty list counts as no
                // update.
                VersionInfo latest = versions.isEmpty() ? null : versions.get(0);
                String current = cn.a.a.e.a_2.m(getContext());
                if (latest != null && compareVersion(latest.getVERSION(), current) > 0) {
                    newVersion = latest;
                    getV().showUpdateDialog(buildUpdateText(latest), latest.getFORCE() == 1);
                } else {
                    goOn();
                }
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                checking = false;
                // A no-connection error passes null to the dialog instead of a message. checked
                // stays false, so retry can start again.
                getV().showErrorDialog(error.getType() == NetError.NoConnectError ? null : error.getMessage());
            }
        });
    }

    public void retry() {
        checked = false;
        start();
    }

    /**
     * true：启动下载服务。强制更新时无论是否更新都结束此页（不更新则不能进入应用），否则继续进入应用
     */
    public void handleUpdateChoice(boolean choice) {
        if (newVersion == null || !hasV()) {
            return;
        }
        if (choice) {
            Intent intent = new Intent(getContext(), UpdateService.class);
            intent.putExtra("url", UrlUtils.toFullUrl(newVersion.getURL()));
            getContext().startService(intent);
        }
        if (newVersion.getFORCE() == 1) {
            getV().finish();
            return;
        }
        goOn();
    }

    private void goOn() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(KEY_GUIDE_SHOWN, false)) {
            // The flag is written before navigating, so the guide appears on the first launch
            // only.
            prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
            getV().goToGuide();
        } else if (UserManager.getInstance().isLogin()) {
            getV().goToMain();
        } else {
            getV().goToLogin();
        }
    }

    private static String buildUpdateText(VersionInfo version) {
        String text = "发现新版本 V" + version.getVERSION();
        if (version.getDESC() != null && !version.getDESC().isEmpty()) {
            text += "\n" + version.getDESC();
        }
        return text;
    }

    /** 按点分的数字逐段比较，"1.10" 大于 "1.9" */
    static int compareVersion(String a, String b) {
        // Null counts as no parts, and missing trailing parts count as 0. So "1.2" against "1.2.0"
        // gives 0, while "1.10" against "1.9" is decided at index 1, where 10 > 9, and returns 1.
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? parse(x[i]) : 0;
            int n = i < y.length ? parse(y[i]) : 0;
            if (m != n) {
                return m < n ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped first, so "3beta" parses as 3. An empty result, or a number
            // too large for int, throws and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
