// Stand-in for XRecyclerView (jcodecraeer) as this project calls it: a RecyclerView that asks its
// LoadingListener to refresh on refresh() or when pulled down at the top, and to load more when a scroll
// comes to rest at the bottom.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class XRecyclerView extends RecyclerView {
    private LoadingListener listener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float pullStartY = -1;
    private boolean pulling;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    /** Shows the list from the top and asks the listener for fresh data. */
    public void refresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        loadingMore = false;
        scrollToPosition(0);
        listener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        if (newState == SCROLL_STATE_IDLE && listener != null && loadingMoreEnabled && !loadingMore
                && !refreshing && getAdapter() != null && getAdapter().getItemCount() > 0
                && !canScrollVertically(1)) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        trackPull(e);
        return pulling || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        trackPull(e);
        return pulling || super.onTouchEvent(e);
    }

    /** A downward drag that starts at the top and is released 60dp or more below refreshes. */
    private void trackPull(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = canScrollVertically(-1) ? -1 : e.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY >= 0 && e.getY() - pullStartY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && e.getY() - pullStartY >= 60 * getResources().getDisplayMetrics().density) {
                    refresh();
                }
                pulling = false;
                pullStartY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                pullStartY = -1;
                break;
            default:
                break;
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
