/*
 * Slides one row sideways with View.scrollTo and snaps it open or shut when the finger lifts.
 * onInterceptTouchEvent saves the down point, and onTouchEvent uses it on each move and release to
 * find the same row again. swipedRow holds the one open row. A new down on any other row scrolls
 * that row back to 0 first, so at most one row stays open.
 */
package com.obtenex.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows slide left to show a button on their right (the adapter lays each row out
 * as its content plus a right view of {@link #getRightViewWidth()} pixels).
 */
public class SwipeListView extends ListView {

	private final int rightViewWidth;
	private float downX;
	private float downY;
	private View swipedRow;
	private boolean swiping;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 80dp in pixels; for example, density 2.0 gives 160.
		rightViewWidth = (int) (80 * getResources().getDisplayMetrics().density);
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			// pointToPosition returns an adapter position, so subtracting the first visible
			// position gives the child index. When no row is under the point, the index is out of
			// range and getChildAt returns null.
			View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			if (swipedRow != null && swipedRow != row) {
				swipedRow.scrollTo(0, 0);
				swipedRow = null;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE: {
			float dx = ev.getX() - downX;
			// A swipe starts only when horizontal travel beats vertical travel and exceeds 20
			// pixels; until then moves fall through to normal list scrolling.
			if (!swiping && Math.abs(dx) > Math.abs(ev.getY() - downY) && Math.abs(dx) > 20) {
				swiping = true;
			}
			if (swiping) {
				View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
				if (row != null) {
					int base = row == swipedRow ? rightViewWidth : 0;
					// Offset is clamped to [0, rightViewWidth]. With width 160 and the row already
					// open (base 160), a drag 60 pixels right (dx = 60) gives scrollX 100.
					row.scrollTo((int) Math.max(0, Math.min(rightViewWidth, base - dx)), 0);
				}
				return true;
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (swiping) {
				View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
				if (row != null) {
					// Snaps by the halfway mark: with width 160, scrollX 90 is above 80, so the
					// row opens fully; 70 closes it.
					boolean open = row.getScrollX() > rightViewWidth / 2;
					row.scrollTo(open ? rightViewWidth : 0, 0);
					swipedRow = open ? row : null;
				}
				swiping = false;
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
