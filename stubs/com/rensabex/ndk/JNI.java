// Plain stand-in for the Java side of the native chat library (no native code, no server link).
// initJNI only records the server; login answers, through the order handler JNICallBack
// registers (command 3, as the native side would), that the chat server is not connected;
// logout and release have no connection to close.
package com.rensabex.ndk;

import android.os.Handler;

public class JNI {
    /** Set by JNICallBack; receives native commands as (what = command, obj = JSON text). */
    static Handler orderHandler;
    private static String server;

    public static void initJNI(String ip, int port, boolean openGlEs20) {
        server = ip + ":" + port;
    }

    public static void login(int userId, int userType, String userName, String chcode, int time) {
        Handler handler = orderHandler;
        if (handler != null) {
            String error = "chat server " + server + " not connected (no native chat library)";
            handler.obtainMessage(3, "{\"ret\":-1,\"error\":\"" + error + "\"}").sendToTarget();
        }
    }

    public static void loginOutClassRoom() {
    }

    public static void releaseJNI() {
    }
}
