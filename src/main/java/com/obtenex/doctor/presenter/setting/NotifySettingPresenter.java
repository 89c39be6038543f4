/*
 * Keeps three notification switches as booleans in the private "notify" preferences file. The
 * static isOn lets other code read them without a presenter, and the switch handlers write each
 * change as soon as it happens.
 */
package com.obtenex.doctor.presenter.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.setting.NotifySettingActivity;

/**
 * 新消息提醒：接收通知、声音、振动三个开关，保存在本机，推送到达时按它们提醒
 */
public class NotifySettingPresenter extends BasePresenter<NotifySettingActivity> {
    public static final String KEY_ACC_NOTICE = "acc_notice";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_VIBRATE = "vibrate";

    public static boolean isOn(Context context, String key) {
        // A key that was never set reads as true, so every switch starts on until the user turns
        // it off.
        return prefs(context).getBoolean(key, true);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("notify", Context.MODE_PRIVATE);
    }

    public void loadSettings() {
        boolean accNotice = isOn(getContext(), KEY_ACC_NOTICE);
        getV().swAccNotice.setChecked(accNotice);
        getV().swSound.setChecked(isOn(getContext(), KEY_SOUND));
        getV().swVibrate.setChecked(isOn(getContext(), KEY_VIBRATE));
        // Runs after the switches are set, so sound and vibrate start enabled or greyed out to
        // match the stored accept value.
        applyAccNotice(accNotice);
    }

    public void setAccNotice(Boolean isOpen) {
        save(KEY_ACC_NOTICE, isOpen);
        applyAccNotice(isOpen);
    }

    public void setSound(Boolean isOpen) {
        save(KEY_SOUND, isOpen);
    }

    public void setVibrate(Boolean isOpen) {
        save(KEY_VIBRATE, isOpen);
    }

    /** 不接收通知时，声音和振动无从谈起 */
    private void applyAccNotice(boolean isOpen) {
        getV().swSound.setEnabled(isOpen);
        getV().swVibrate.setEnabled(isOpen);
    }

    private void save(String key, boolean value) {
        // apply() writes to disk asynchronously, but the next isOn read already sees the new
        // value.
        prefs(getContext()).edit().putBoolean(key, value).apply();
    }
}
