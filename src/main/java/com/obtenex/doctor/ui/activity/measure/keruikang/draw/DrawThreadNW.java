/*
 * A View that is also the Runnable of its own drawing thread. run polls KrkDeviceHelper.nextWave
 * every 40 ms into a ring buffer and posts a redraw, while onDraw on the UI thread reads the
 * buffer; both lock on the wave array. A generation number lets stop, or a newer run, end an older
 * loop at its next check.
 */
package com.obtenex.doctor.ui.activity.measure.keruikang.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.obtenex.doctor.ui.activity.measure.keruikang.helper.KrkDeviceHelper;

/**
 * 脉搏波形：作为线程运行时不断取设备的波形样本放入环形缓冲并重绘，可暂停、恢复与停止
 */
public class DrawThreadNW extends View implements Runnable {
    private static final int POINTS = 250;
    private final int[] wave = new int[POINTS];
    /**
     * head is the next slot to write; count is how many slots hold samples, at most POINTS.
     */
    private int head;
    private int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private volatile boolean paused;
    private volatile boolean stopped = true;
    private volatile int generation;
    private Handler mHandler;

    public DrawThreadNW(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.rgb(0x2E, 0xB8, 0x72));
    }

    public void setmHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void run() {
        final int mine;
        synchronized (this) {
            // A second run call takes a new generation, so a loop still running from an earlier
            // thread exits instead of also filling the buffer.
            mine = ++generation;
            stopped = false;
            paused = false;
        }
        while (!stopped && mine == generation) {
            if (!paused) {
                boolean changed = false;
                int v;
                while ((v = KrkDeviceHelper.nextWave()) >= 0) {
                    synchronized (wave) {
                        wave[head] = v;
                        // Wraps around: after slot 249 the next write goes to 0, overwriting the
                        // oldest sample once count is full.
                        head = (head + 1) % POINTS;
                        count = Math.min(POINTS, count + 1);
                    }
                    changed = true;
                }
                if (changed) {
                    // postInvalidate is used because this runs off the UI thread; one redraw
                    // covers every sample drained in this pass.
                    postInvalidate();
                }
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public synchronized void stop() {
        stopped = true;
        generation++;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        float step = getWidth() / (float) (POINTS - 1);
        path.reset();
        synchronized (wave) {
            // Slot of the oldest sample: head 10 with count 5 gives 5; head 2 with count 5 gives
            // (2 - 5 + 250) % 250 = 247.
            int start = (head - count + POINTS) % POINTS;
            for (int i = 0; i < count; i++) {
                // Samples from 0 to 127 run from the bottom to near the top: with height 256, a
                // sample of 0 gives y 256 and 64 gives y 128.
                float y = h - h * wave[(start + i) % POINTS] / 128f;
                if (i == 0) {
                    path.moveTo(0, y);
                } else {
                    path.lineTo(i * step, y);
                }
            }
        }
        canvas.drawPath(path, paint);
    }
}
