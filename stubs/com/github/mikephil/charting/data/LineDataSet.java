// Stand-in for MPAndroidChart's LineDataSet with the setters this project calls:
// setAxisDependency, setMode, setColor, setFillAlpha, setFillColor, setDrawCircles, setCubicIntensity,
// setDrawFilled, setDrawValues, setLineWidth (dp).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    /**
     * Only two modes exist here; MPAndroidChart's LineDataSet.Mode also has STEPPED and
     * HORIZONTAL_BEZIER.
     */
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
    private Mode mode = Mode.LINEAR;
    private int color = 0xFF8CEAFF;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private boolean drawCircles = true;
    boolean drawFilled;
    private boolean drawValues = true;
    private float cubicIntensity = 0.2f;
    /**
     * The default here is 1, while MPAndroidChart's line data sets start at 2.5.
     */
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(intensity, 1f));
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    /**
     * The width is stored as given, in dp; MPAndroidChart clamps it to 0–10 and converts it to
     * pixels, so its getLineWidth returns pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public boolean addEntry(Entry e) {
        return entries.add(e);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return dependency;
    }

    public Mode getMode() {
        return mode;
    }

    public int getColor() {
        return color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
