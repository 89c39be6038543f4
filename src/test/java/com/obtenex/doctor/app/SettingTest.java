/*
 * Exercises the settings screens against the test server, starting each test logged in as user 1.
 * openSetting opens SettingActivity through its own start method, and follow taps a row, checks
 * which screen it started and builds that screen. The tests cover a password change that refuses a
 * wrong old password and then stores the new one, and notification switches that keep their state
 * when the screen is reopened. They also check the protocol and about text, the cache size shown
 * before and after clearing, and logging out back to the login screen.
 */
package com.obtenex.doctor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.ui.activity.setting.AboutActivity;
import com.obtenex.doctor.ui.activity.setting.ChangePswActivity;
import com.obtenex.doctor.ui.activity.setting.NotifySettingActivity;
import com.obtenex.doctor.ui.activity.setting.ProtocolActivity;
import com.obtenex.doctor.ui.activity.setting.SettingActivity;
import com.obtenex.doctor.ui.activity.start.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: password change, notification switches, protocol and about, cache, log out. */
public class SettingTest extends AppTest {

    /**
     * Runs before each test so that every settings screen has a current user.
     */
    @Before
    public void logIn() {
        MainTest.logInAs(1);
    }

    /** The settings screen as the my tab opens it. */
    static SettingActivity openSetting() {
        // A bare activity serves only as the caller of SettingActivity.start, so its recorded
        // intent can be replayed.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(from);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * If the click starts nothing, next is null and the test fails on the class check.
     */
    static <T extends Activity> T follow(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void changePasswordRefusesWrongOldOne() throws Exception {
        ChangePswActivity change = follow(openSetting(), R.id.tv_changepsw, ChangePswActivity.class);
        ((EditText) change.findViewById(R.id.et_old)).setText("000000");
        ((EditText) change.findViewById(R.id.et_new)).setText("abc12345");
        change.findViewById(R.id.sure).performClick();
        // The refusal comes from the server as a toast, and the screen must stay open for another
        // try.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.et_old)).setText("123456");
        // Waits past the click throttle, which lets through one click a second, so the second tap
        // is not dropped.
        Thread.sleep(1500);
        change.findViewById(R.id.sure).performClick();
        waitFor(() -> change.isFinishing());
        assertEquals(change.getString(R.string.app_chgpsw_success), ShadowToast.getTextOfLatestToast());
        JsonObject doctor = new JsonObject();
        doctor.addProperty("USERID", 1);
        // Checks that the server's doctor row for USERID 1 now holds the new password.
        assertEquals("abc12345", server.store().find("doctor", doctor).get(0).get("PASSWORD").getAsString());
    }

    @Test
    public void notificationSwitchesAreKept() {
        NotifySettingActivity notify = follow(openSetting(), R.id.tv_new_notice, NotifySettingActivity.class);
        // Sound starts switched on.
        assertTrue(((Switch) notify.findViewById(R.id.tgb_sound)).isChecked());
        notify.findViewById(R.id.tgb_sound).performClick();
        notify.findViewById(R.id.tgb_acc_notice).performClick();
        // With the accept-notice switch off, vibrate is greyed out.
        assertFalse(notify.findViewById(R.id.tgb_vibrate).isEnabled());

        // A fresh screen reads back the stored switch states, which shows they were kept.
        notify = follow(openSetting(), R.id.tv_new_notice, NotifySettingActivity.class);
        assertFalse(((Switch) notify.findViewById(R.id.tgb_acc_notice)).isChecked());
        assertFalse(((Switch) notify.findViewById(R.id.tgb_sound)).isChecked());
        // Vibrate was never touched, so it keeps its on state even while disabled.
        assertTrue(((Switch) notify.findViewById(R.id.tgb_vibrate)).isChecked());
        // Sound is disabled too, because accept-notice is off.
        assertFalse(notify.findViewById(R.id.tgb_sound).isEnabled());
    }

    @Test
    public void protocolAndAboutShown() {
        SettingActivity setting = openSetting();
        ProtocolActivity protocol = follow(setting, R.id.tv_protocol, ProtocolActivity.class);
        assertTrue(texts(protocol).contains(setting.getString(R.string.app_protocol_text)));
        // Follows a second row from the same settings screen; each follow takes the next recorded
        // intent in turn.
        AboutActivity about = follow(setting, R.id.tv_about_us, AboutActivity.class);
        assertTrue(texts(about), texts(about).contains("当前版本：V1.0"));
    }

    @Test
    public void clearCacheThenLogOut() throws Exception {
        SettingActivity setting0 = openSetting();
        // Writes 3 × 1048576 bytes to the cache directory before the screen that measures it is
        // opened.
        try (FileOutputStream out = new FileOutputStream(new File(setting0.getCacheDir(), "images.bin"))) {
            out.write(new byte[3 * 1048576]);
        }
        // A second settings screen is opened so that its size reading includes the new file.
        SettingActivity setting = openSetting();
        TextView size = setting.findViewById(R.id.cache_size);
        // The size is computed asynchronously; 3145728 bytes should be shown as "3.0 M".
        waitFor(() -> size.getText().toString().equals("3.0 M"));
        setting.findViewById(R.id.layout_clean_cache).performClick();
        // Clearing asks for confirmation first; the dialog's confirm button is tapped.
        StartTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> size.getText().toString().equals("0 M"));
        // The file must actually be deleted, not just the label reset.
        assertFalse(new File(setting.getCacheDir(), "images.bin").exists());

        setting.findViewById(R.id.exit).performClick();
        StartTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming logout clears the login, finishes settings and starts the login screen.
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
