/*
 * Covers the start route, login, password reset by SMS code, the update dialog with its download
 * service, and recovery when the server is unreachable. IndexActivity is opened from the launcher
 * intent; it shows an update dialog and, once that is answered, routes to the guide or to main
 * depending on whether someone is logged in. The helpers build screens from recorded intents, tap
 * views by their text and run a whole login, returning the started class name or the toast. Tests
 * that change server rows or the API base URL set them back afterwards, so later tests again see
 * the seeded password, an unforced update and the test server.
 */
package com.obtenex.doctor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.activity.start.GuideActivity;
import com.obtenex.doctor.ui.activity.start.IndexActivity;
import com.obtenex.doctor.ui.activity.start.LoginActivity;
import com.obtenex.doctor.ui.activity.start.PswResetActivity;
import com.obtenex.doctor.ui.service.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start route, login, password reset and the update check. */
public class StartTest extends AppTest {

    /**
     * Builds the activity through its full setup lifecycle, from the given intent.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns null when the activity started nothing; tests rely on this to assert that nothing
     * was opened.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The intent the home screen would use to launch the app package.
     */
    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obtenex.doctor");
    }

    /** Opens the launcher, declines the update the seed offers, and returns the screen it goes to. */
    static Intent startApp() {
        // The seeded version is newer than the app, so an update dialog is expected to appear.
        IndexActivity index = open(IndexActivity.class, launcher());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Declining the update lets the start screen continue to its next screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> index.isFinishing());
        // The intent of the guide or main screen that the start screen opened.
        return next(index);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the text shown under root: the click goes to the first view from it upwards that handles clicks. */
    static void click(View root, String text) {
        // Fails with a message naming the missing text, rather than with a null pointer.
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" shown");
        while (!view.hasOnClickListeners() && view != root) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Returns the started screen's class name when the login succeeds, or else the toast text.
     */
    static String login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.name, mobile);
        type(login, R.id.password, password);
        // Clears earlier toasts so that an old one isn't taken as this attempt's outcome.
        ShadowToast.reset();
        login.findViewById(R.id.login).performClick();
        // Either the screen finishes on success or a toast reports the failure.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing() ? next(login).getComponent().getClassName() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstStartGuideThenLoginThenMain() {
        // With no user logged in, the start route must lead to the guide.
        UserManager.getInstance().logout();
        Intent intent = startApp();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        GuideActivity guide = open(GuideActivity.class, intent);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_vp)).getChildAt(0)
                .findViewById(R.id.next).performClick();
        intent = next(guide);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = open(LoginActivity.class, intent);
        // empty field: the screen's own message, nothing sent
        type(login, R.id.name, "13800000000");
        // The check is local: a toast asks for the password and nobody is logged in.
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.app_login_input_password), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        // wrong password: the server's error, the screen stays
        login = open(LoginActivity.class, intent);
        type(login, R.id.name, "13800000000");
        type(login, R.id.password, "000000");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login must start no other screen.
        assertNull(next(login));
        // the seeded account
        login = open(LoginActivity.class, intent);
        type(login, R.id.name, "13800000000");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        // A final copy is needed because the lambda cannot capture login, which is reassigned.
        LoginActivity shown = login;
        waitFor(() -> shown.isFinishing());
        intent = next(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The user's name comes from the server's seeded doctor record.
        assertEquals("王建国", UserManager.getInstance().getUser().getUSERNAME());

        // second start while logged in: straight to main
        intent = startApp();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void resetPasswordWithSmsCode() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.forget_password).performClick();
        Intent intent = next(login);
        PswResetActivity reset = open(PswResetActivity.class, intent);
        type(reset, R.id.phone, "13800000000");
        // The code is sent once the server confirms it, which is signalled by the code-sent toast.
        reset.findViewById(R.id.yanzheng).performClick();
        waitFor(() -> reset.getString(R.string.app_psw_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        // Reads the real code from the first row of the server's sms table.
        String code = server.store().find("sms", new com.google.gson.JsonObject()).get(0).get("CODE").getAsString();
        // Picks a code that surely differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        type(reset, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.password, "654321");
        reset.findViewById(R.id.reset_pass).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.code, code);
        // the throttle lets one click a second through
        Thread.sleep(1500);
        reset.findViewById(R.id.reset_pass).performClick();
        waitFor(() -> reset.isFinishing());
        // back on login, which logs in with the new password at once
        shadowOf(login).receiveResult(intent, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The old password is now refused and the new one accepted.
        assertEquals("账号或密码错误", login("13800000000", "123456"));
        assertEquals(MainActivity.class.getName(), login("13800000000", "654321"));
        com.google.gson.JsonObject doctor = new com.google.gson.JsonObject();
        doctor.addProperty("USERID", 1);
        com.google.gson.JsonObject password = new com.google.gson.JsonObject();
        password.addProperty("PASSWORD", "123456");
        // Puts the seeded password back so that later tests can log in with it.
        server.store().update("doctor", doctor, password);
    }

    @Test
    public void updateDialogUpdateStartsServiceAndGoesOn() {
        // a forced update declined with back: the start screen finishes and goes on nowhere
        com.google.gson.JsonObject newest = new com.google.gson.JsonObject();
        newest.addProperty("VERSIONID", 2);
        com.google.gson.JsonObject force = new com.google.gson.JsonObject();
        force.addProperty("FORCE", 1);
        // Marks version 2 as a forced update in the server's version table.
        server.store().update("version", newest, force);
        IndexActivity forced = open(IndexActivity.class, launcher());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing a forced update with back must end the start screen.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        waitFor(() -> forced.isFinishing());
        // After declining a forced update, no next screen is started.
        assertNull(next(forced));
        force.addProperty("FORCE", 0);
        // Resets the same row to unforced by overwriting FORCE in the same object.
        server.store().update("version", newest, force);

        IndexActivity index = open(IndexActivity.class, launcher());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the newer version.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本 V1.1"));
        dialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> index.isFinishing());
        // Accepting starts the update service with the download address.
        Intent service = shadowOf(index).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // The download URL is built from the test server's base URL plus the file path.
        assertEquals(server.url() + "files/YL_doctor_1.1.apk", service.getStringExtra("url"));
        // An unforced update still lets the start screen go on to its next screen.
        assertTrue(next(index) != null);
    }

    @Test
    public void updateServiceRestartedWithoutIntentDoesNotCrash() {
        // the system restarts a sticky service that it killed with a null intent
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Passes a null intent, flags 0 and start id 2, as the system does when it restarts a
        // sticky service.
        service.onStartCommand(null, 0, 2);
        service.onDestroy();
    }

    @Test
    public void serverDownShowsErrorAndRetryTriesAgain() {
        // Points the API at a local address where the request is expected to fail, so the start
        // screen shows its network error.
        com.obtenex.doctor.net.api.Api.setBaseUrl("http://127.0.0.1:9/");
        IndexActivity index = open(IndexActivity.class, launcher());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(texts(error.getWindow().getDecorView()).contains(index.getString(R.string.req_network_fail)));
        // Restores the real server before the retry, so the retry can succeed.
        com.obtenex.doctor.net.api.Api.setBaseUrl(server.url());
        click(error.getWindow().getDecorView(), "重试");
        // The retry must produce a new dialog, distinct from the error one, and that dialog must
        // be the update offer.
        waitFor(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 V1.1"));
    }
}
