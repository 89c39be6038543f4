// Stand-in for the support library's android.support.v4.view.ViewPager as this project calls it.
// Shows one page at a time; switches by setCurrentItem or a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final class Page {
        int position;
        Object object;
    }

    private PagerAdapter adapter;
    private final List<Page> pages = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final Scroller scroller;
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocity;
    private int current, offscreenLimit = 1, scrollState = SCROLL_STATE_IDLE;
    private boolean firstLayout = true, populating, dragging, unableToDrag;
    private float downX, downY, lastX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (Page p : pages) {
                adapter.destroyItem(this, p.position, p.object);
            }
            adapter.finishUpdate(this);
            pages.clear();
            current = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, !firstLayout);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll);
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit != offscreenLimit) {
            offscreenLimit = limit;
            populate();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    // ---- pages ----

    private Page pageAt(int position) {
        for (Page p : pages) {
            if (p.position == position) {
                return p;
            }
        }
        return null;
    }

    private Page pageOf(View child) {
        for (Page p : pages) {
            if (adapter.isViewFromObject(child, p.object)) {
                return p;
            }
        }
        return null;
    }

    /** Keeps the current page and offscreenLimit pages on each side, and no others. */
    private void populate() {
        if (adapter == null || populating) {
            return;
        }
        populating = true;
        try {
            // The library throws IllegalStateException when getCount has changed without a call to
            // notifyDataSetChanged. Here populate just works from the new count.
            int count = adapter.getCount();
            int from = Math.max(0, current - offscreenLimit), to = Math.min(count - 1, current + offscreenLimit);
            adapter.startUpdate(this);
            for (Iterator<Page> it = pages.iterator(); it.hasNext(); ) {
                Page p = it.next();
                if (p.position < from || p.position > to) {
                    it.remove();
                    adapter.destroyItem(this, p.position, p.object);
                }
            }
            if (current < count) {
                addPage(current);
            }
            for (int d = 1; d <= offscreenLimit; d++) {
                if (current - d >= from) {
                    addPage(current - d);
                }
                if (current + d <= to) {
                    addPage(current + d);
                }
            }
            Page primary = pageAt(current);
            if (primary != null) {
                adapter.setPrimaryItem(this, current, primary.object);
            }
            adapter.finishUpdate(this);
        } finally {
            populating = false;
        }
        requestLayout();
    }

    private void addPage(int position) {
        if (pageAt(position) == null) {
            Page p = new Page();
            p.position = position;
            p.object = adapter.instantiateItem(this, position);
            pages.add(p);
        }
    }

    private void dataSetChanged() {
        boolean updating = false;
        for (Iterator<Page> it = pages.iterator(); it.hasNext(); ) {
            Page p = it.next();
            int np = adapter.getItemPosition(p.object);
            if (np == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (np == PagerAdapter.POSITION_NONE) {
                if (!updating) {
                    adapter.startUpdate(this);
                    updating = true;
                }
                it.remove();
                adapter.destroyItem(this, p.position, p.object);
            } else {
                if (p.position == current) {
                    current = np;
                }
                p.position = np;
            }
        }
        if (updating) {
            adapter.finishUpdate(this);
        }
        int count = adapter.getCount();
        int item = Math.max(0, Math.min(current, count - 1));
        boolean selected = item != current;
        current = item;
        populate();
        if (selected) {
            dispatchSelected(item);
        }
        scrollToCurrent(false);
    }

    private void setCurrentItemInternal(int item, boolean smooth) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && !pages.isEmpty() && getScrollX() == item * getWidth()) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        boolean selected = item != current;
        current = item;
        populate();
        if (selected) {
            dispatchSelected(item);
        }
        scrollToCurrent(smooth);
    }

    private void scrollToCurrent(boolean smooth) {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        int dx = current * width - getScrollX();
        if (!smooth || dx == 0) {
            scroller.abortAnimation();
            scrollTo(current * width, 0);
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        // The library bases settle time on the fling velocity when there is one and on the page
        // distance otherwise, capped at 600 ms. This stub ignores velocity: one page width gives
        // 100 + 300 = 400 ms, and two or more give 600.
        int duration = Math.min(600, 100 + 300 * Math.abs(dx) / width);
        scroller.startScroll(getScrollX(), 0, dx, 0, duration);
        removeCallbacks(settle);
        postOnAnimation(settle);
    }

    /** Advances a settling scroll once per animation frame. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scrollState != SCROLL_STATE_SETTLING) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postOnAnimation(this);
            } else {
                scrollTo(current * getWidth(), 0);
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    // ---- listeners ----

    private void dispatchSelected(int position) {
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageSelected(position);
        }
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width <= 0 || adapter == null || adapter.getCount() == 0) {
            return;
        }
        int position = l / width, px = l - position * width;
        for (OnPageChangeListener ls : new ArrayList<>(listeners)) {
            ls.onPageScrolled(position, px / (float) width, px);
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int ws = MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(ws, hs);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            Page p = adapter == null ? null : pageOf(child);
            int left = (p == null ? current : p.position) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        firstLayout = false;
        if (scrollState == SCROLL_STATE_IDLE) {
            scrollTo(current * width, 0);
        }
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endDrag();
            return false;
        }
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            unableToDrag = false;
            if (scrollState == SCROLL_STATE_SETTLING) {
                scroller.abortAnimation();
                startDrag();
            }
        } else if (action == MotionEvent.ACTION_MOVE && !dragging && !unableToDrag) {
            float dx = ev.getX() - downX, ady = Math.abs(ev.getY() - downY);
            if (dx != 0 && canScroll(this, false, (int) dx, (int) ev.getX(), (int) ev.getY())) {
                unableToDrag = true;
            } else if (Math.abs(dx) > touchSlop && Math.abs(dx) * 0.5f > ady) {
                startDrag();
                lastX = ev.getX();
            } else if (ady > touchSlop) {
                unableToDrag = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = ev.getY();
                if (scrollState == SCROLL_STATE_SETTLING) {
                    scroller.abortAnimation();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(ev.getY() - downY)) {
                    startDrag();
                    lastX = x;
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - x))), 0);
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000, maxFling);
                    int v = (int) velocity.getXVelocity();
                    int width = Math.max(1, getWidth());
                    int page = getScrollX() / width;
                    float offset = (getScrollX() - page * width) / (float) width;
                    // The library takes the fling direction only when both velocity and dragged
                    // distance pass thresholds, and otherwise rounds the page offset with a cutoff
                    // that depends on drag direction. This stub needs velocity alone and always
                    // cuts at 0.5, so a slow release at offset 0.5 on page 2 settles on page 3.
                    int target = Math.abs(v) > minFling ? (v > 0 ? page : page + 1) : (offset >= 0.5f ? page + 1 : page);
                    endDrag();
                    setCurrentItemInternal(target, true);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                    scrollToCurrent(true);
                }
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
    }

    private void startDrag() {
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    private void endDrag() {
        dragging = false;
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }

    /** Whether a view under (x, y) inside v can itself scroll horizontally by dx. */
    private static boolean canScroll(View v, boolean self, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            int sx = v.getScrollX(), sy = v.getScrollY();
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == VISIBLE && x + sx >= c.getLeft() && x + sx < c.getRight()
                        && y + sy >= c.getTop() && y + sy < c.getBottom()
                        && canScroll(c, true, dx, x + sx - c.getLeft(), y + sy - c.getTop())) {
                    return true;
                }
            }
        }
        return self && v.canScrollHorizontally(-dx);
    }

    // ---- listener types ----

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
