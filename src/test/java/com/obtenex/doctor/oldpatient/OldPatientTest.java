package com.obtenex.doctor.oldpatient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.LoginActivity;
import com.obtenex.doctor.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.List;

/** Base of the older version's patient-area tests: log in on activity.LoginActivity, open screens as the app does. */
public abstract class OldPatientTest extends AppTest {

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Logs in as the seeded doctor (王建国) and opens the main screen the login opens. */
    static MainActivity openMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.name, "13800000000");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Waits until the screen shows the text; on a timeout shows what it shows instead. */
    static void waitForText(Activity screen, String text) {
        try {
            waitFor(() -> texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ":\n" + texts(screen));
        }
    }

    /** Opens the screen the last one started (as the app built the intent). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the list row whose texts contain the text, through the list's item click listener. */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in\n" + texts(list));
    }

    /** The rows the server holds in the table whose field (spelled as stored) has the value. */
    static List<JsonObject> rows(String table, String field, Object value) {
        JsonObject filter = new JsonObject();
        filter.addProperty(field, String.valueOf(value));
        return server.store().find(table, filter);
    }
}
