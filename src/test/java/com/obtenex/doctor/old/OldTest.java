package com.obtenex.doctor.old;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.LoginActivity;
import com.obtenex.doctor.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.List;

/** Base of the older version's tests: its entry is activity.LoginActivity, started through the host. */
public abstract class OldTest extends AppTest {

    static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Logs in on the login screen and returns the screen it opens. */
    static Intent logIn(String account, String password) {
        LoginActivity login = openLogin();
        type(login, R.id.name, account);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as the seeded doctor and opens the main screen the login opens. */
    static MainActivity openMain() {
        Intent next = logIn("13800000000", "123456");
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Waits until the screen shows the text; on a timeout shows what it shows instead. */
    static void waitForText(Activity screen, String text) {
        try {
            waitFor(() -> texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ":\n" + texts(screen));
        }
    }

    /** The row the server holds in the table whose field (spelled as stored) has the value. */
    static JsonObject row(String table, String field, Object value) {
        JsonObject filter = new JsonObject();
        filter.addProperty(field, String.valueOf(value));
        List<JsonObject> rows = server.store().find(table, filter);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The SMS code the server keeps for the number. */
    static String smsCode(String mobile) {
        waitFor(() -> row("sms", "MOBILE", mobile) != null);
        return row("sms", "MOBILE", mobile).get("CODE").getAsString();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
