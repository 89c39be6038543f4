/*
 * Adds a hidden TextView header and watches raw touches. A downward drag while the first row is at
 * the top shows a prompt. On release, a drag beyond 60dp sets refreshing and calls onRefresh, and
 * an upward release with the last row visible calls onLoadMore. refreshing blocks new refreshes
 * and keeps the header shown until the caller ends it with stopRefresh. Every event is still
 * passed on to the list afterwards.
 */
package com.obtenex.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * An expandable list with pull-to-refresh: dragging down at the top shows the header and, far
 * enough, asks the listener to refresh.
 */
public class XExpandableListView extends ExpandableListView {

	public interface IXExpandableListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final float PULL_DISTANCE_DP = 60;

	private final TextView header;
	private IXExpandableListViewListener listener;
	private boolean pullRefresh = true;
	private boolean pullLoad;
	private boolean refreshing;
	private String refreshTime;
	/**
	 * -1 means no gesture in progress: it is set on down and reset on release, so a move that
	 * arrives without a seen down starts measuring from itself.
	 */
	private float downY = -1;

	public XExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(pad, pad, pad, pad);
		header.setVisibility(View.GONE);
		// Added in the constructor, so before any adapter is set. The null data and false flag
		// make the header not selectable.
		addHeaderView(header, null, false);
	}

	public void setExpandableListViewListener(IXExpandableListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	/**
	 * With load-more on, reaching the end of the list asks the listener for more.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY < 0) {
				downY = ev.getY();
			}
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && ev.getY() - downY > 0) {
				header.setText("下拉刷新");
				header.setVisibility(View.VISIBLE);
			}
			break;
		default:
			// This branch handles UP, CANCEL and every other action. At density 3 the threshold is
			// 180 pixels, so a release 200 pixels below the down point triggers a refresh.
			float dy = ev.getY() - downY;
			downY = -1;
			if (pullRefresh && !refreshing && listener != null && getFirstVisiblePosition() == 0
					&& dy > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
				refreshing = true;
				header.setText(refreshTime == null ? "正在刷新..." : "正在刷新...  上次更新：" + refreshTime);
				listener.onRefresh();
			} else if (pullLoad && !refreshing && listener != null && dy < 0
					&& getLastVisiblePosition() == getCount() - 1) {
				listener.onLoadMore();
			} else if (!refreshing) {
				header.setVisibility(View.GONE);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
