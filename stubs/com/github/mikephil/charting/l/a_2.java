// Stand-in for MPAndroidChart's utils.ColorTemplate under its scrambled name l.a_2: a() = getHoloBlue().
package com.github.mikephil.charting.l;

import android.graphics.Color;

public final class a_2 {
    private a_2() {
    }

    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
