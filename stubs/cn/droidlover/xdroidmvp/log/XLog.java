// Stand-in for XDroidMvp's log XLog: d(tag, msg) writes a debug line to logcat.
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

public final class XLog {
    private XLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
