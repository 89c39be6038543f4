package com.obtenex.doctor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel picker that {@link OnWheelChangedListener} and {@link OnWheelScrollListener} report on.
 */
public class WheelView extends View {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
