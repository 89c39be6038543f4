/*
 * Gauge view that draws a gray half-circle track, a red arc over it in proportion to value, and
 * the rounded value as text. setValue stores the value and invalidates the view, and onDraw works
 * out every size from the current width and height. The maximum depends on the view id: 200 for
 * itBeat and 100 otherwise.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obtenex.doctor.R;

/**
 * 仪表盘：半圆刻度弧上按数值画出进度，中间显示数值（血氧 0-100，脉率 0-200）
 */
public class InstrumentView extends View {
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;

    /**
     * Only the XML-inflation constructor exists, so this view is meant to be created from a
     * layout.
     */
    public InstrumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.DKGRAY);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The half-circle needs a width twice its height, so size is the largest diameter that
        // fits. For a 300 by 120 view, size is min(300, 240) = 240, the stroke is 20, left is 30 +
        // 20 = 50, and the bounds are 50,20 to 250,220.
        float size = Math.min(getWidth(), getHeight() * 2f);
        float stroke = size / 12f;
        // Inset by the stroke width so the thick round-capped stroke is not clipped at the edges.
        float left = (getWidth() - size) / 2f + stroke;
        bounds.set(left, stroke, left + size - 2 * stroke, size - stroke);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.LTGRAY);
        // A start angle of 180 with a sweep of 180 draws the top half, from the left through the
        // top to the right.
        canvas.drawArc(bounds, 180, 180, false, arc);
        float max = getId() == R.id.itBeat ? 200 : 100;
        arc.setColor(Color.rgb(0xE5, 0x4D, 0x42));
        // The sweep is capped at a full half-circle: value 150 with max 200 sweeps 135 degrees,
        // and value 250 sweeps 180.
        canvas.drawArc(bounds, 180, 180 * Math.min(1f, value / max), false, arc);
        text.setTextSize(size / 6f);
        // The text baseline sits at the circle's center, which is the flat bottom line of the
        // half-circle.
        canvas.drawText(String.valueOf(Math.round(value)), getWidth() / 2f, bounds.centerY(), text);
    }
}
