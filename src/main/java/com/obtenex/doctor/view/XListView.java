/*
 * A ListView with a text header for pull-to-refresh and a text footer for load-more, both added in
 * the constructor. A release more than 60dp below the down point, with the first row at the top,
 * goes to startRefresh. A footer tap, or scrolling that comes to rest with the last position
 * visible, goes to startLoadMore. The refreshing and loading flags hold off repeat requests until
 * the caller ends each with stopRefresh or stopLoadMore.
 */
package com.obtenex.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with pull-to-refresh (drag down at the top) and load-more (a footer that loads when
 * tapped or when the list is scrolled to its end).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final float PULL_DISTANCE_DP = 60;

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private boolean pullRefresh = true;
	private boolean pullLoad = true;
	private boolean refreshing;
	private boolean loading;
	private String refreshTime;
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(pad, pad, pad, pad);
		header.setVisibility(View.GONE);
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(pad, pad, pad, pad);
		footer.setText("查看更多");
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		// The list is its own scroll listener; a later setOnScrollListener call replaces it and
		// ends scroll-triggered loading.
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
		if (enable) {
			footer.setText("查看更多");
		}
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void setXListViewFooterGone() {
		footer.setVisibility(View.GONE);
	}

	public void setXListViewFooterVis() {
		footer.setVisibility(View.VISIBLE);
	}

	public void setfootText(String text) {
		footer.setText(text);
	}

	/**
	 * Unlike setXListViewFooterGone, this also clears pullLoad, so showing the footer again does
	 * not re-enable loading; setPullLoadEnable(true) restores both.
	 */
	public void sethidefoot() {
		footer.setVisibility(View.GONE);
		pullLoad = false;
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		// The label is reset only if it still reads as loading, so a message set with setfootText
		// during the load stays.
		if (footer.getText().toString().equals("正在加载...")) {
			footer.setText("查看更多");
		}
	}

	private void startRefresh() {
		// The listener is checked before the flag is set, so without a listener refreshing never
		// gets stuck true.
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		header.setText(refreshTime == null ? "正在刷新..." : "正在刷新...  上次更新：" + refreshTime);
		header.setVisibility(View.VISIBLE);
		listener.onRefresh();
	}

	private void startLoadMore() {
		// Loading is refused while disabled, already loading, refreshing, without a listener, or
		// with the footer hidden. A caller can therefore stop load-more just by hiding the footer.
		if (!pullLoad || loading || refreshing || listener == null || footer.getVisibility() != View.VISIBLE) {
			return;
		}
		loading = true;
		footer.setText("正在加载...");
		listener.onLoadMore();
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
			float dy = ev.getY() - downY;
			downY = -1;
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0
					&& dy > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
				startRefresh();
			} else if (!refreshing) {
				header.setVisibility(View.GONE);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes header and footer, so the last position is the footer: with 10 rows
		// the count is 12, and loading starts once position 11 is visible.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
