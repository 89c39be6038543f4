// Stand-in for the vendor's com.uns.log.UnsLoggerHelper: the default logger writes to
// android.util.Log under the tag "UnsLogger".
package com.uns.log;

import android.util.Log;

public class UnsLoggerHelper {
    private static final ILogger DEFAULT = new ILogger() {
        @Override
        public void e(String msg) {
            Log.e("UnsLogger", String.valueOf(msg));
        }
    };

    public static ILogger getDefaultLogger() {
        return DEFAULT;
    }
}
