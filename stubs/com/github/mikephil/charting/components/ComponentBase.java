// Stand-in for MPAndroidChart's ComponentBase: g(boolean) = setEnabled, e(int) = setTextColor.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    boolean enabled = true;
    int textColor = Color.BLACK;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void e(int color) {
        textColor = color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }
}
