// Stand-in for MPAndroidChart's LineChart as this project calls it: draws the LineData's data sets as
// (linear or cubic) lines with optional fill, circles and values over a grid with axis labels, scaled to
// the axes' fixed minimum/maximum or to the data; the visible x range can be limited and moved.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A partial imitation of the library's chart. Everything is worked out again in onDraw, so
 * notifyDataSetChanged only invalidates. There is no pinch zoom, value highlighting or gesture
 * listener. Touch only pans sideways, and only once setVisibleXRangeMaximum limits a range
 * narrower than the data. Labels show whole numbers when the shown span is at least 10 and one
 * decimal otherwise. That rule stands in for the library's value formatters.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis left = new YAxis(), right = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private LineData data;
    private boolean touchEnabled = true;
    private float visibleRange = Float.NaN;
    private float viewX = Float.NaN;
    private float lastTouchX;
    // plot area and current scales
    private float pl, pt, pr, pb, x0, x1;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return left;
    }

    public YAxis getAxisRight() {
        return right;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Shows at most this many x units at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleRange = range;
        invalidate();
    }

    /** Moves the left edge of the visible x range to xValue (kept within the data). */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    private List<LineDataSet> sets() {
        List<LineDataSet> out = new ArrayList<>();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            out.add(data.getDataSetByIndex(i));
        }
        return out;
    }

    /** Sets x0..x1, the visible x range. Returns false when there is nothing to draw. */
    private boolean xRange(List<LineDataSet> sets) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet s : sets) {
            for (int i = 0; i < s.getEntryCount(); i++) {
                min = Math.min(min, s.getEntryForIndex(i).getX());
                max = Math.max(max, s.getEntryForIndex(i).getX());
            }
        }
        if (min > max) {
            return false;
        }
        if (!Float.isNaN(visibleRange) && visibleRange > 0 && max - min > visibleRange) {
            float start = Float.isNaN(viewX) ? min : Math.max(min, Math.min(viewX, max - visibleRange));
            viewX = start;
            x0 = start;
            x1 = start + visibleRange;
        } else {
            x0 = min;
            x1 = max > min ? max : min + 1;
        }
        return true;
    }

    /** {min, max} of an axis: its fixed bounds, else the visible data of the sets drawn against it. */
    private float[] yRange(YAxis axis, YAxis.AxisDependency dep, List<LineDataSet> sets) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet s : sets) {
            if (s.getAxisDependency() != dep) {
                continue;
            }
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                if (e.getX() >= x0 && e.getX() <= x1) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        float pad = Math.max((max - min) * 0.1f, 1f);
        float lo = Float.isNaN(axis.getAxisMinimum()) ? min - pad : axis.getAxisMinimum();
        float hi = Float.isNaN(axis.getAxisMaximum()) ? max + pad : axis.getAxisMaximum();
        return hi > lo ? new float[]{lo, hi} : new float[]{lo, lo + 1};
    }

    private float px(float x) {
        return pl + (x - x0) / (x1 - x0) * (pr - pl);
    }

    private static float py(float y, float[] r, float top, float bottom) {
        return bottom - (y - r[0]) / (r[1] - r[0]) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LineDataSet> sets = sets();
        float text = paint.getTextSize(), m = 6 * dp;
        boolean hasData = xRange(sets);
        // With no entries, the stub still draws axes over an x range of 0 to 1 and a y range from
        // the pad or fixed bounds. The library draws its no-data text instead.
        if (!hasData) {
            x0 = 0;
            x1 = 1;
        }
        float[] ly = yRange(left, YAxis.AxisDependency.LEFT, sets);
        float[] ry = yRange(right, YAxis.AxisDependency.RIGHT, sets);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        pl = getPaddingLeft() + m + (labels(left) ? paint.measureText(format(ly[1], ly)) + m : 0);
        pr = getWidth() - getPaddingRight() - m - (labels(right) ? paint.measureText(format(ry[1], ry)) + m : 0);
        pt = getPaddingTop() + m + (xLabels && !xBottom ? text + m : 0);
        pb = getHeight() - getPaddingBottom() - m - (xLabels && xBottom ? text + m : 0)
                - (legend.isEnabled() && !sets.isEmpty() ? text + m : 0);
        if (pr <= pl || pb <= pt) {
            return;
        }
        drawYAxis(canvas, left, ly, pl, Paint.Align.RIGHT);
        drawYAxis(canvas, right, ry, pr, Paint.Align.LEFT);
        drawXAxis(canvas, xBottom);
        canvas.save();
        canvas.clipRect(pl, pt - m, pr, pb + m);
        for (LineDataSet s : sets) {
            drawSet(canvas, s, s.getAxisDependency() == YAxis.AxisDependency.RIGHT ? ry : ly);
        }
        canvas.restore();
        drawLegendAndDescription(canvas, sets);
    }

    private boolean labels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private static String format(float v, float[] range) {
        return range[1] - range[0] >= 10 ? String.valueOf(Math.round(v))
                : String.format(Locale.US, "%.1f", v);
    }

    private void drawYAxis(Canvas c, YAxis axis, float[] r, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        int n = axis.getLabelCount();
        paint.setStrokeWidth(dp);
        for (int i = 0; i < n; i++) {
            float v = r[0] + (r[1] - r[0]) * i / (n - 1), y = py(v, r, pt, pb);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                c.drawLine(pl, y, pr, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                paint.setTextAlign(align);
                float off = align == Paint.Align.RIGHT ? -4 * dp : 4 * dp;
                c.drawText(format(v, r), x + off, y + paint.getTextSize() / 3, paint);
            }
        }
        paint.setColor(axis.getAxisLineColor());
        c.drawLine(x, pt, x, pb, paint);
    }

    private void drawXAxis(Canvas c, boolean bottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int n = xAxis.getLabelCount();
        float range = x1 - x0, lineY = bottom ? pb : pt;
        paint.setStrokeWidth(dp);
        for (int i = 0; i < n; i++) {
            float v = x0 + range * i / (n - 1), x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                c.drawLine(x, pt, x, pb, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = range >= 10 ? String.valueOf(Math.round(v)) : String.format(Locale.US, "%.1f", v);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = paint.measureText(label) / 2;
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                float y = bottom ? pb + 6 * dp + paint.getTextSize() : pt - 6 * dp;
                c.drawText(label, x, y, paint);
            }
        }
        paint.setColor(xAxis.getAxisLineColor());
        c.drawLine(pl, lineY, pr, lineY, paint);
    }

    private void drawSet(Canvas c, LineDataSet s, float[] r) {
        int n = s.getEntryCount();
        if (n == 0) {
            return;
        }
        float[] xs = new float[n], ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = px(s.getEntryForIndex(i).getX());
            ys[i] = py(s.getEntryForIndex(i).getY(), r, pt, pb);
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        boolean cubic = s.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        float k = s.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            if (cubic) {
                float prevDx = (xs[i] - xs[Math.max(0, i - 2)]) * k, prevDy = (ys[i] - ys[Math.max(0, i - 2)]) * k;
                int next = Math.min(n - 1, i + 1);
                float dx = (xs[next] - xs[i - 1]) * k, dy = (ys[next] - ys[i - 1]) * k;
                line.cubicTo(xs[i - 1] + prevDx, ys[i - 1] + prevDy, xs[i] - dx, ys[i] - dy, xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (s.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xs[n - 1], pb);
            fill.lineTo(xs[0], pb);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(s.getFillColor());
            paint.setAlpha(s.getFillAlpha());
            c.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(s.getColor());
        paint.setStrokeWidth(s.getLineWidth() * dp);
        c.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            if (s.isDrawCirclesEnabled()) {
                c.drawCircle(xs[i], ys[i], 3 * dp, paint);
            }
            if (s.isDrawValuesEnabled()) {
                paint.setTextAlign(Paint.Align.CENTER);
                c.drawText(format(s.getEntryForIndex(i).getY(), r), xs[i], ys[i] - 5 * dp, paint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas c, List<LineDataSet> sets) {
        float text = paint.getTextSize(), y = getHeight() - getPaddingBottom() - 6 * dp, x = pl;
        if (legend.isEnabled()) {
            for (LineDataSet s : sets) {
                paint.setColor(s.getColor());
                c.drawRect(x, y - text * 0.8f, x + text * 0.8f, y, paint);
                paint.setColor(legend.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                String label = s.getLabel() == null ? "" : s.getLabel();
                c.drawText(label, x + text, y, paint);
                x += text * 2 + paint.measureText(label);
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.getText(), pr, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Panning needs viewX set, and xRange sets it on the first draw after the visible range is
        // limited. So touches before that draw, or with a range wider than the data, fall through
        // to View.
        if (!touchEnabled || Float.isNaN(visibleRange) || Float.isNaN(viewX) || pr <= pl) {
            return super.onTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            viewX -= (e.getX() - lastTouchX) / (pr - pl) * visibleRange;
            invalidate();
        }
        lastTouchX = e.getX();
        return true;
    }
}
