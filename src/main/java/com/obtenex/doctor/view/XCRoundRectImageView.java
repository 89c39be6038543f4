/*
 * Clips the normal ImageView drawing to a rounded rectangle the size of the view. CENTER_CROP is
 * set so the picture fills the whole shape.
 */
package com.obtenex.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to a rectangle with rounded corners (8dp).
 */
public class XCRoundRectImageView extends ImageView {

	private final Path clip = new Path();
	private final RectF rect = new RectF();

	public XCRoundRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is recomputed on each draw, for example 16 pixels at density 2. The path and
		// rect fields are reused to avoid allocating every frame.
		float radius = 8 * getResources().getDisplayMetrics().density;
		rect.set(0, 0, getWidth(), getHeight());
		clip.reset();
		clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// The save/restore pair confines the clip to this view's drawing.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
