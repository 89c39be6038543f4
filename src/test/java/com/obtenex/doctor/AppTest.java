package com.obtenex.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.doctor.db.DbOpenHelperFactory;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.Api;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.rensabex.ndk.JNI;

import devices.NetDevices;
import server.DoctorServer;

/**
 * Base of the app's tests: each test class gets its own server stand-in (fresh seed data) on a free
 * port with the device stand-ins feeding it, and the app's server setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static DoctorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DoctorServer.start(0);
        NetDevices.start(server.url());
    }

    @AfterClass
    public static void stopServer() {
        NetDevices.stop();
        server.stop();
    }

    /** The threads that ran before the test: the ones it starts are its own work. */
    private final Set<Thread> before = new HashSet<>();

    @Before
    public void pointAppAtServer() throws ReflectiveOperationException {
        before.addAll(Thread.getAllStackTraces().keySet());
        // A new process starts without the app's singletons; Robolectric keeps the static ones
        // from the previous test, holding its database and its logged-in doctor.
        for (Class<?> type : new Class<?>[]{DbOpenHelperFactory.class, UserManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Api.setBaseUrl(server.url());
    }

    /**
     * Lets the test's own work end inside the test: the chat poller stops, and the requests still
     * on their way come back and are delivered to their screens. Otherwise a late reply runs on the
     * next test's main looper, with that test's singletons (e.g. setting its logged-in doctor).
     */
    @After
    public void letRepliesArrive() {
        JNI.loginOutClassRoom();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request on an io thread, a chat send or login, or a thread of the older version's screens runs. */
    private boolean busy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String name = thread.getKey().getName();
            if (name.startsWith("RxIo-")) {
                boolean idle = false;
                for (StackTraceElement frame : thread.getValue()) idle |= frame.getMethodName().equals("getTask");
                if (!idle && thread.getValue().length > 0) return true;
            } else if (!before.contains(thread.getKey()) && thread.getKey().isAlive()
                    && (name.startsWith("chat-") || name.matches("Thread-\\d+"))) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (replies come back from the io thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text the screen shows, in order. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
