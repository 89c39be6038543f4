// Stand-in for the vendor's com.doctor.db.SendMsg, which hands chat messages to the native chat
// library. The library is the stand-in com.rensabex.ndk.JNI, which stores the message on the
// server stand-in for its receivers (see there). The answer comes on the main thread: code 0, the
// message id and the time (seconds) the server gave it; code -1 when not logged in to the chat
// server or the server cannot be reached. Each send gets a new sequence number.
package com.doctor.db;

import android.os.Handler;
import android.os.Looper;

import com.rensabex.ndk.JNI;
import com.rensabex.ndk.OnResponseListener;

import java.util.concurrent.atomic.AtomicInteger;

public class SendMsg {
    private static final SendMsg INSTANCE = new SendMsg();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger sequences = new AtomicInteger();

    public static SendMsg getInstance() {
        return INSTANCE;
    }

    public void sendMsg(final OnResponseListener listener, final int destUid, final int destType, final int chatType,
                        final int msgType, final String content, int contentLength, final long fileSize,
                        final long timeLen, int flag) {
        final int sequence = sequences.incrementAndGet();
        Thread thread = new Thread("chat-send") {
            @Override
            public void run() {
                final long[] sent = JNI.send(destUid, destType, chatType, msgType, content, fileSize, timeLen);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (sent == null) listener.onResponse(-1, 0, sequence, System.currentTimeMillis() / 1000);
                        else listener.onResponse(0, (int) sent[0], sequence, sent[1]);
                    }
                });
            }
        };
        thread.setDaemon(true);
        thread.start();
    }
}
