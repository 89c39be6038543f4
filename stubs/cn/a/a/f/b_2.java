// Stand-in for XDroidMvp's log XLog (scrambled cn.a.a.f.b_2): a(tag, msg) writes a debug line to logcat.
package cn.a.a.f;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
