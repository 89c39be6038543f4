// Plain stand-in for Umeng analytics' MobclickAgent: onResume and onPause; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /** No analytics session to close. */
    public static void onPause(Context context) {
    }

    /** No analytics session to open. */
    public static void onResume(Context context) {
    }
}
