// Stand-in for the vendor's com.doctor.db.SendMsg, which hands chat messages to the native chat
// library. That library is not present (see com.rensabex.ndk.JNI), so every send is answered on
// the main thread as failed: code -1, no message id, a new sequence number, the current time.
package com.doctor.db;

import android.os.Handler;
import android.os.Looper;

import com.rensabex.ndk.OnResponseListener;

import java.util.concurrent.atomic.AtomicInteger;

public class SendMsg {
    private static final SendMsg INSTANCE = new SendMsg();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger sequences = new AtomicInteger();

    public static SendMsg getInstance() {
        return INSTANCE;
    }

    public void sendMsg(final OnResponseListener listener, int destUid, int destType, int chatType,
                        int msgType, String content, int contentLength, long fileSize, long timeLen,
                        int flag) {
        final int sequence = sequences.incrementAndGet();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onResponse(-1, 0, sequence, System.currentTimeMillis() / 1000);
            }
        });
    }
}
