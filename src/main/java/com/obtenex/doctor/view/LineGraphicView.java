package com.obtenex.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A line chart of values over labelled points: a y axis from min to max in steps, the values
 * joined by a line.
 */
public class LineGraphicView extends View {

	private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ArrayList<Double> values = new ArrayList<Double>();
	private ArrayList<String> labels = new ArrayList<String>();
	private int max = 100;
	private int step = 20;
	private int min;
	private float left = 20;
	private float bottom = 80;

	public LineGraphicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		axisPaint.setColor(Color.LTGRAY);
		axisPaint.setStrokeWidth(density);
		linePaint.setColor(Color.rgb(0x2d, 0x9c, 0xdb));
		linePaint.setStrokeWidth(2 * density);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextSize(10 * density);
	}

	/**
	 * @param yValues the values, one per x label
	 * @param xLabels the labels under the points
	 * @param maxValue top of the y axis
	 * @param averageValue step between the y axis lines
	 * @param minValue bottom of the y axis
	 * @param xCoordinates space left of the axis, in dp
	 * @param yCoordinates space below the axis, in dp
	 */
	public void setData(ArrayList<Double> yValues, ArrayList<String> xLabels, int maxValue, int averageValue,
			int minValue, float xCoordinates, float yCoordinates) {
		values = yValues;
		labels = xLabels;
		max = maxValue;
		step = averageValue > 0 ? averageValue : Math.max(1, (maxValue - minValue) / 5);
		min = minValue;
		float density = getResources().getDisplayMetrics().density;
		left = xCoordinates * density;
		bottom = yCoordinates * density / 2;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float top = textPaint.getTextSize();
		float chartBottom = getHeight() - bottom;
		float width = getWidth() - left - top;
		if (max <= min || width <= 0 || chartBottom <= top) {
			return;
		}
		float scale = (chartBottom - top) / (max - min);
		for (int v = min; v <= max; v += step) {
			float y = chartBottom - (v - min) * scale;
			canvas.drawLine(left, y, left + width, y, axisPaint);
			canvas.drawText(String.valueOf(v), 0, y, textPaint);
		}
		int n = values.size();
		float gap = n > 1 ? width / (n - 1) : 0;
		float lastX = 0;
		float lastY = 0;
		for (int i = 0; i < n; i++) {
			double value = Math.max(min, Math.min(max, values.get(i)));
			float x = left + i * gap;
			float y = (float) (chartBottom - (value - min) * scale);
			if (i > 0) {
				canvas.drawLine(lastX, lastY, x, y, linePaint);
			}
			canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
			if (i < labels.size()) {
				canvas.drawText(labels.get(i), x - textPaint.measureText(labels.get(i)) / 2,
						chartBottom + textPaint.getTextSize() * 1.5f, textPaint);
			}
			lastX = x;
			lastY = y;
		}
	}
}
