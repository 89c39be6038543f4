// Plain stand-in for an unidentified BLE client SDK (scrambled names). It reaches no device: a
// connect attempt c(device) is answered with the callback's connection-failed a() on the main
// thread; d() (start measuring), e() (stop scanning) and g() (release) have nothing to act on.
// It never makes up readings.
package com.d.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private b_2 callback;

    public a_2(Context context, b_2 callback) {
        this.callback = callback;
    }

    /** Connect: no device link in this stand-in, so the attempt fails. */
    public void c(com.bde.parentcyTransport.a_2.b_2 device) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.a();
            }
        });
    }

    /** Start measuring: nothing is connected, so no data arrives. */
    public void d() {
    }

    /** Stop scanning: no scan is running. */
    public void e() {
    }

    /** Release the client: later connect attempts report nothing. */
    public void g() {
        callback = null;
    }
}
