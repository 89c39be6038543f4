/*
 * Drives the older version's account screens against the test server: logging in, refusing a wrong
 * password or an empty field, registering with an SMS code, and resetting a password. Each case
 * types into fields through OldTest's helpers and clicks the screen's button. It then polls with
 * waitFor until a toast, a started activity or a server row shows the outcome. Registration and
 * reset read the code back from the server's sms table, so the button that requests the code must
 * be clicked before smsCode is called.
 */
package com.obtenex.doctor.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.LoginActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.activity.RegisterActivity;
import com.obtenex.doctor.activity.ResetPasswordActivity;
import com.obtenex.doctor.web.util.Web;
import com.uns.util.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The older version's account screens: log in, register with an SMS code, reset the password. */
public class OldLoginTest extends OldTest {

    @Test
    public void logIn() {
        // logIn waits until the login screen starts some activity and returns that intent; here it
        // must be the main screen.
        Intent next = logIn("13800000000", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The successful login leaves the user id in Web's global state, and this account is user
        // 1.
        assertEquals(1, Web.getgUserID());
        assertEquals("王建国", Web.getInfo().getUserName());
    }

    @Test
    public void wrongPasswordAndEmptyFieldAreRefused() {
        LoginActivity login = openLogin();
        type(login, R.id.name, "13800000000");
        type(login, R.id.password, "654321");
        login.findViewById(R.id.login).performClick();
        // The refusal is a toast that appears only after the server replies, so the wait polls for
        // that exact message.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity takes the pending intent; null means the refused login opened
        // nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.password, "");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> true);
        // An empty password is refused in the field itself: its hint is replaced with the message.
        assertEquals("密码不能为空", ((EditText) login.findViewById(R.id.password)).getHint().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        // nothing in the app opens the registration screen; it is declared in the manifest
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone, "13700000009");
        // Requesting the code makes the server store it, and smsCode polls the sms table until a
        // row for the number appears.
        register.findViewById(R.id.yanzheng).performClick();
        type(register, R.id.code, smsCode("13700000009"));
        type(register, R.id.password, "abc12345");
        type(register, R.id.rep_pwd, "abc12345");
        register.findViewById(R.id.regist).performClick();
        // Either outcome ends the wait: a started activity on success or a toast on refusal, which
        // the next line rules out.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The new account must exist on the server before the login with it is tried.
        assertNotNull(row("old_user", "mobile", "13700000009"));

        Intent next = logIn("13700000009", "abc12345");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerWithAWrongCodeIsRefused() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone, "13700000008");
        register.findViewById(R.id.yanzheng).performClick();
        String code = smsCode("13700000008");
        // Picks a code that cannot match the stored one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        type(register, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.password, "abc12345");
        type(register, R.id.rep_pwd, "abc12345");
        register.findViewById(R.id.regist).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No account is written for the number, and the registration screen opens nothing.
        assertNull(row("old_user", "mobile", "13700000008"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void resetPassword() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.forget_password).performClick();
        // open asserts that the forgot-password click started the reset screen, then builds that
        // screen from the intent.
        ResetPasswordActivity reset = open(login, ResetPasswordActivity.class);
        type(reset, R.id.phone, "13800000003");
        reset.findViewById(R.id.yanzheng).performClick();
        type(reset, R.id.code, smsCode("13800000003"));
        type(reset, R.id.password, "newpass1");
        reset.findViewById(R.id.reset_pass).performClick();
        // The reset screen finishes itself on success, which is the signal that the toast and the
        // row can be checked.
        waitFor(reset::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the MD5 of the password, so user 3's stored value must equal the hash
        // of the new password.
        assertEquals(MD5.MD52String("newpass1"), row("old_user", "userId", 3).get("password").getAsString());

        Intent next = logIn("13800000003", "newpass1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
