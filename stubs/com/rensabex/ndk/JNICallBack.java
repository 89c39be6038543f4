// Stand-in for the native chat library's callback entry: the native side hands its commands to an
// OrderHandler, which parses them for the registered listener (JNICallbackService).
package com.rensabex.ndk;

public class JNICallBack {
    private static OrderHandler handler;

    /** Must first be called on a thread with a Looper (the service's main thread). */
    public static synchronized void setOnRecvOrderListener(OnRecvOrderListener listener) {
        if (handler == null) {
            handler = new OrderHandler();
            JNI.setOrderHandler(handler);
        }
        handler.setOnRecvOrderListener(listener);
    }
}
