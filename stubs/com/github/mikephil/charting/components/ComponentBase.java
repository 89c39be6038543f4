// Stand-in for MPAndroidChart's ComponentBase: setEnabled, setTextColor.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Keeps only enabled and text colour, with no size, font or offsets.
 */
public abstract class ComponentBase {
    boolean enabled = true;
    int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }
}
