// Stand-in for the XDroidMvp kit SharedPreferences helper cn.a.a.e.f_2: a(..) stores a long, b(..) reads it.
package cn.a.a.e;

import android.content.Context;
import android.content.SharedPreferences;

public final class f_2 {
    private static final String FILE = "xdroid_sp";

    private f_2() {
    }

    public static void a(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long b(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
