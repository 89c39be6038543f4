// Plain stand-in for Umeng analytics' MobclickAgent under its scrambled name: b(Context) is
// onResume, a(Context) is onPause; nothing is recorded or sent.
package com.umeng.a;

import android.content.Context;

public class c_2 {
    /** onPause(Context): no analytics session to close. */
    public static void a(Context context) {
    }

    /** onResume(Context): no analytics session to open. */
    public static void b(Context context) {
    }
}
