// Plain stand-in for the reader of an unidentified BLE SDK (scrambled name) over the client. It MAKES
// UP the readings of a finger pulse oximeter while the client is connected and the writer has started
// the data (com.d.c.a.a_2.f()): a() gives the next parameter packet {SpO2 %, pulse rate /min, perfusion index x10} about
// once a second (null in between); b() gives the next pleth wave sample 0-127 at about 50 per second
// (-1 when none is due). Values wander around SpO2 97, PR 74, PI 2.0.
package com.d.b;

import java.util.Random;

public class a_2 {
    private final com.d.c.a.a_2 client;
    private final Random random = new Random();
    private long lastParams;
    private long lastWave;
    private long phase;
    private int spo2 = 97;
    private int pr = 74;
    private int pi = 20;

    public a_2(com.d.c.a.a_2 client) {
        this.client = client;
    }

    /** Next parameter packet, or null when none is due. */
    public synchronized int[] a() {
        long now = System.currentTimeMillis();
        if (!client.f() || now - lastParams < 1000) {
            return null;
        }
        lastParams = now;
        spo2 = Math.max(94, Math.min(99, spo2 + random.nextInt(3) - 1));
        pr = Math.max(66, Math.min(84, pr + random.nextInt(5) - 2));
        pi = Math.max(12, Math.min(30, pi + random.nextInt(5) - 2));
        return new int[]{spo2, pr, pi};
    }

    /** Next wave sample, or -1 when none is due. */
    public synchronized int b() {
        long now = System.currentTimeMillis();
        if (!client.f() || now - lastWave < 20) {
            return -1;
        }
        lastWave = now;
        phase++;
        double beat = (phase % 50) / 50.0;
        return (int) (64 + 50 * Math.sin(beat * 2 * Math.PI) * Math.exp(-2 * beat));
    }
}
