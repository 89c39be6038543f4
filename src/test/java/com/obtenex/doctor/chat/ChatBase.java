package com.obtenex.doctor.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.LoginActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.db.DatabaseManager;
import com.rensabex.ndk.JNI;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The older version's chat, friends and groups: logged in from activity.LoginActivity. */
public abstract class ChatBase extends AppTest {

    @Before
    public void freshOldSingletons() throws ReflectiveOperationException {
        // the older version keeps its per-account database and chat manager in static fields
        JNI.loginOutClassRoom();
        for (Class<?> type : new Class<?>[]{DatabaseManager.class, ChatManager.class}) {
            Field field = type.getDeclaredField(type == ChatManager.class ? "instance" : "manager");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Logs in as the seeded doctor (id 1) on the login screen and opens the main screen, with the
     * device as Android runs it: the network state is a sticky broadcast, and the system creates
     * the chat service the main screen starts.
     */
    static MainActivity openMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.name, "13800000000");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        Intent service = shadowOf(main).getNextStartedService();
        Robolectric.buildService(com.rensabex.ndk.JNICallbackService.class, service).create();
        return main;
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Rows of the server's table whose fields (spelled as stored) have the values (pairs). */
    static List<JsonObject> rows(String table, Object... pairs) {
        JsonObject filter = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) filter.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        return server.store().find(table, filter);
    }

    /** What a patient's app does: hands a message to the chat server for the doctor (id 1). */
    static void patientSends(int patientId, int toId, int chatType, int msgType, String msg, int timeLen) {
        JsonObject row = new JsonObject();
        row.addProperty("fromId", patientId);
        row.addProperty("fromUserType", 2);
        row.addProperty("toId", toId);
        row.addProperty("toType", chatType);
        row.addProperty("destType", 1);
        row.addProperty("msgtype", msgType);
        row.addProperty("msg", msg);
        row.addProperty("fileSize", 0);
        row.addProperty("timeLen", timeLen);
        row.addProperty("time", System.currentTimeMillis() / 1000);
        row.addProperty("RECEIVER", 1);
        row.addProperty("READ", 0);
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "chat_msg/add").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(row.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (http.getResponseCode() != 200) throw new AssertionError("chat_msg/add: " + http.getResponseCode());
            http.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
