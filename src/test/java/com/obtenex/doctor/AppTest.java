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

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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

    @Before
    public void pointAppAtServer() throws ReflectiveOperationException {
        // A new process starts without the app's singletons; Robolectric keeps the static ones
        // from the previous test, holding its database and its logged-in doctor.
        for (Class<?> type : new Class<?>[]{DbOpenHelperFactory.class, UserManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Api.setBaseUrl(server.url());
    }

    /** Runs the main looper until the condition holds (replies come back from the io thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
