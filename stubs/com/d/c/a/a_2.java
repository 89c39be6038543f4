// Plain stand-in for an unidentified BLE client SDK (scrambled names), used with the KeRuiKang
// (科瑞康) finger pulse oximeter. It reaches no real device: it plays one. d() scans and, after a
// short while, reports the stand-in devices "in range" (NEARBY; by default one oximeter named
// "POD"); e() stops the scan; c(device) connects (callback b(device)) when the device is in range,
// else reports the failed connection a(); g() releases the client. While connected, its reader
// (com.d.b.a_2) makes up readings: it says so at its top. All callbacks come on the main thread.
package com.d.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bde.parentcyTransport.device.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Stand-in devices in range of the phone; empty it to play "no device found". */
    public static final List<BleDevice> NEARBY = new ArrayList<>();

    static {
        NEARBY.add(new BleDevice("POD", "8C:DE:52:0A:3F:61"));
    }

    private static final long SCAN_MILLIS = 800;
    private final Handler main = new Handler(Looper.getMainLooper());
    private b_2 callback;
    private volatile boolean connected;
    private volatile boolean sending;

    public a_2(Context context, b_2 callback) {
        this.callback = callback;
    }

    /** Discovery: the devices in range are reported through the callback's a(List). */
    public void d() {
        final List<com.bde.parentcyTransport.a_2.b_2> found = new ArrayList<com.bde.parentcyTransport.a_2.b_2>(NEARBY);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.a(found);
            }
        }, SCAN_MILLIS);
    }

    /** Stop scanning: the scan ends by itself. */
    public void e() {
    }

    /** Connect: succeeds when the device is in range. */
    public void c(final com.bde.parentcyTransport.a_2.b_2 device) {
        final boolean inRange = NEARBY.contains(device);
        connected = inRange;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (inRange) {
                    callback.b(device);
                } else {
                    callback.a();
                }
            }
        });
    }

    /** Whether the connected device is sending data (the reader only reads then). */
    public boolean f() {
        return connected && sending;
    }

    /** The writer's start/stop command reaches the device: it starts or stops sending. */
    public void h(boolean on) {
        sending = on;
    }

    /** Release the client: disconnects; later callbacks report nothing. */
    public void g() {
        connected = false;
        sending = false;
        callback = null;
    }
}
