// Stand-in for MPAndroidChart's AxisBase with the setters this project calls:
// setDrawGridLines, setGridColor, setAxisLineColor, setLabelCount, setDrawLabels, setAxisMinimum, setAxisMaximum.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Labels are always spread evenly from the axis minimum to its maximum, whatever force says. An
 * unset bound reads as NaN, while the library returns its computed one.
 */
public abstract class AxisBase extends ComponentBase {
    boolean drawGridLines = true;
    boolean drawLabels = true;
    int gridColor = Color.GRAY;
    int axisLineColor = Color.GRAY;
    int labelCount = 6;
    boolean forceLabels;
    Float min, max;

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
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
