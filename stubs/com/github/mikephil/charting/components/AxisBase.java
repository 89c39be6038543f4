// Stand-in for MPAndroidChart's AxisBase with the scrambled setters this project calls:
// a(boolean) setDrawGridLines, a(int) setGridColor, b(int) setAxisLineColor, a(int, boolean) setLabelCount,
// d(boolean) setDrawLabels, d(float) setAxisMinimum, f(float) setAxisMaximum.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    boolean drawGridLines = true;
    boolean drawLabels = true;
    int gridColor = Color.GRAY;
    int axisLineColor = Color.GRAY;
    int labelCount = 6;
    boolean forceLabels;
    Float min, max;

    public void a(boolean draw) {
        drawGridLines = draw;
    }

    public void a(int color) {
        gridColor = color;
    }

    public void b(int color) {
        axisLineColor = color;
    }

    public void a(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public void d(boolean draw) {
        drawLabels = draw;
    }

    public void d(float min) {
        this.min = min;
    }

    public void f(float max) {
        this.max = max;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Fixed minimum, or NaN when the data decides. */
    public float getAxisMinimum() {
        return min == null ? Float.NaN : min;
    }

    public float getAxisMaximum() {
        return max == null ? Float.NaN : max;
    }
}
