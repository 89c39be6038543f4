/*
 * Keeps at most one Reader thread referenced: start stops any previous one, clears the sample
 * queue and starts a new Reader on the given streams. The Reader sends parameter triples to the
 * page's Handler as MSG_PARAMS messages and pushes wave samples into the static queue that
 * nextWave drains.
 */
package com.obtenex.doctor.ui.activity.measure.keruikang.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 科瑞康血氧仪连接后的数据线程：向设备发开始命令，不断读取参数包（血氧、脉率、灌注指数）
 * 交给页面（消息 515），脉搏波形样本放入队列供波形绘制线程取用
 */
public class KrkDeviceHelper {
    public static final int MSG_PARAMS = 515;
    public static final String KEY_SPO2 = "spo2";
    public static final String KEY_PR = "pr";
    public static final String KEY_PI = "pi";
    private static final ConcurrentLinkedQueue<Integer> WAVE = new ConcurrentLinkedQueue<>();
    private static Reader reader;

    public static synchronized void start(Context context, String deviceName, com.d.b.a_2 in, com.d.b.b_2 out,
                                          Handler handler) {
        // The previous Reader is only flagged, so it may finish its current pass while the new one
        // starts.
        stop();
        WAVE.clear();
        reader = new Reader(in, out, handler);
        reader.start();
    }

    public static synchronized void stop() {
        if (reader != null) {
            reader.running = false;
            reader = null;
        }
    }

    /** 下一个波形样本（0-127），没有时为 -1 */
    public static int nextWave() {
        // -1 can mean empty because only non-negative samples are ever queued.
        Integer v = WAVE.poll();
        return v == null ? -1 : v;
    }

    private static class Reader extends Thread {
        private final com.d.b.a_2 in;
        private final com.d.b.b_2 out;
        private final Handler handler;
        private volatile boolean running = true;

        Reader(com.d.b.a_2 in, com.d.b.b_2 out, Handler handler) {
            super("KrkDeviceReader");
            this.in = in;
            this.out = out;
            this.handler = handler;
        }

        @Override
        public void run() {
            // out.a() runs once before reading, and out.b() runs once after the loop ends because
            // running turned false.
            out.a();
            while (running) {
                int wave;
                while ((wave = in.b()) >= 0) {
                    WAVE.offer(wave);
                }
                int[] params = in.a();
                if (params != null) {
                    Bundle data = new Bundle();
                    data.putInt(KEY_SPO2, params[0]);
                    data.putInt(KEY_PR, params[1]);
                    // The third value is scaled by one tenth, so 53 arrives as 5.3f under KEY_PI.
                    data.putFloat(KEY_PI, params[2] / 10f);
                    Message msg = handler.obtainMessage(MSG_PARAMS);
                    msg.setData(data);
                    // The Handler delivers the message on its own looper's thread, so the page can
                    // touch views there.
                    handler.sendMessage(msg);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
            out.b();
        }
    }
}
