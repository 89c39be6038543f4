// Stand-in for the support library's android.support.v7.widget.RecyclerView as this project calls it.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    /**
     * Unlike the library, items are not recycled as they scroll out above the viewport. Bound
     * items stay attached until a data change trims the prefix or the adapter is replaced.
     */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final SparseArray<List<ViewHolder>> pool = new SparseArray<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final Observer observer = new Observer();
    private final OverScroller scroller;
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocity;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downPos, lastPos;
    private int pendingScrollPosition = NO_POSITION;
    private int crossAvail = -1, mainAvail = -1, viewport = -1;
    private boolean dirty, changedSinceLayout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        for (ViewHolder h : holders) {
            h.owner = null;
        }
        holders.clear();
        pool.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        markDirty();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.owner = null;
        }
        this.layout = layout;
        if (layout != null) {
            // A LayoutManager that another list already owns is silently taken over here, whereas
            // the library throws IllegalArgumentException in that case.
            layout.owner = this;
        }
        scrollTo(0, 0);
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        // On the next layout, the item is brought to the start of the list, capped at the scroll
        // end. The library's LinearLayoutManager scrolls only as far as needed to make the item
        // visible.
        pendingScrollPosition = position;
        requestLayout();
    }

    /** Adapter position of an item view of this list, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        // A view with another parent gives NO_POSITION here, while the library throws
        // IllegalArgumentException for a view that is not its direct child.
        ViewHolder h = holderOf(child);
        return h == null ? NO_POSITION : h.position;
    }

    /** Hooks for subclasses, called with the listeners. */
    public void onScrollStateChanged(int newState) {
    }

    public void onScrolled(int dx, int dy) {
    }

    // ---- holders ----

    private ViewHolder holderOf(View child) {
        LayoutParams lp = child.getLayoutParams();
        return lp instanceof ItemParams ? ((ItemParams) lp).holder : null;
    }

    private ViewHolder obtain(int position) {
        int type = adapter.getItemViewType(position);
        List<ViewHolder> free = pool.get(type);
        ViewHolder h = free != null && !free.isEmpty() ? free.remove(free.size() - 1)
                : adapter.onCreateViewHolder(this, type);
        h.viewType = type;
        return h;
    }

    private void attach(ViewHolder h, int index) {
        h.owner = this;
        LayoutParams lp = h.itemView.getLayoutParams();
        ItemParams ip = lp instanceof ItemParams ? (ItemParams) lp
                : lp == null ? new ItemParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) : new ItemParams(lp);
        ip.holder = h;
        addViewInLayout(h.itemView, index, ip, true);
    }

    private void recycle(ViewHolder h) {
        removeViewInLayout(h.itemView);
        h.owner = null;
        h.position = NO_POSITION;
        List<ViewHolder> free = pool.get(h.viewType);
        if (free == null) {
            pool.put(h.viewType, free = new ArrayList<>());
        }
        free.add(h);
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder h, int position) {
        h.position = position;
        adapter.onBindViewHolder(h, position);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /*
     * The list binds a prefix of the items: holders.get(i) shows item i for i < holders.size().
     * Adapter notifications only mark the list dirty; the next measure rebinds the prefix up to
     * the end of the visible range and binds further items until that range is covered (all items
     * when the list has no height limit, e.g. inside a ScrollView). Scrolling extends the prefix.
     */

    private void markDirty() {
        dirty = true;
        state.itemCount = itemCount();
        changedSinceLayout = true;
        requestLayout();
        invalidate();
    }

    /** Drops bound items past the visible range (positions of the last layout), rebinds the rest. */
    private void syncPrefix() {
        for (int pass = 0; dirty && pass < 10; pass++) {
            dirty = false;
            int keep = Math.min(holders.size(), itemCount());
            if (viewport >= 0) {
                long end = (long) mainScroll() + viewport + viewport / 4;
                for (int i = 1; i < keep; i++) {
                    if (layout.startOf(i) >= end) {
                        keep = i;
                        break;
                    }
                }
            }
            while (holders.size() > keep) {
                recycle(holders.remove(holders.size() - 1));
            }
            for (int i = 0; i < holders.size(); i++) {
                ViewHolder h = holders.get(i);
                if (h.viewType != adapter.getItemViewType(i)) {
                    recycle(h);
                    holders.set(i, h = obtain(i));
                    attach(h, i);
                }
                bind(h, i);
            }
        }
    }

    /** Binds items after the prefix, up to (not including) end. */
    private void bindMore(int end) {
        for (int i = holders.size(); i < Math.min(end, itemCount()); i++) {
            ViewHolder h = obtain(i);
            holders.add(h);
            attach(h, i);
            bind(h, i);
        }
    }

    private class Observer extends AdapterDataObserver {
        @Override
        public void onChanged() {
            markDirty();
        }
    }

    // ---- measure, layout, draw ----

    List<ViewHolder> holders() {
        return holders;
    }

    Rect insetsOf(ViewHolder h) {
        Rect out = h.insets, tmp = new Rect();
        out.setEmpty();
        for (ItemDecoration d : decorations) {
            tmp.setEmpty();
            d.getItemOffsets(tmp, h.itemView, this, state);
            out.left += tmp.left;
            out.top += tmp.top;
            out.right += tmp.right;
            out.bottom += tmp.bottom;
        }
        return out;
    }

    private boolean vertical() {
        return layout == null || layout.vertical();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vert = layout.vertical();
        int crossSpec = vert ? widthSpec : heightSpec, mainSpec = vert ? heightSpec : widthSpec;
        int padCross = vert ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int padMain = vert ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossAvail = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1
                : Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
        mainAvail = MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY
                ? Math.max(0, MeasureSpec.getSize(mainSpec) - padMain) : -1;
        viewport = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? -1
                : Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
        this.crossAvail = crossAvail;
        syncPrefix();
        bindMore(pendingScrollPosition + 1);
        layout.measureItems(this, crossAvail, mainAvail);
        int cross = resolveSize(layout.crossUsed + padCross, crossSpec);
        if (crossAvail >= 0 && cross - padCross != crossAvail) {
            this.crossAvail = Math.max(0, cross - padCross);
            layout.measureItems(this, this.crossAvail, mainAvail);
        }
        fill(pendingScrollPosition != NO_POSITION && pendingScrollPosition < holders.size()
                ? layout.startOf(pendingScrollPosition) : mainScroll());
        int main = resolveSize(layout.contentMain + padMain, mainSpec);
        setMeasuredDimension(vert ? cross : main, vert ? main : cross);
    }

    /** Binds and measures more items until they reach a bit past from + viewport. */
    private boolean fill(int from) {
        int n = itemCount(), span = layout.spanCount();
        boolean added = false;
        for (int pass = 0; pass < 20 && holders.size() < n; pass++) {
            long needed = viewport < 0 ? Long.MAX_VALUE : (long) from + viewport + viewport / 4;
            if (!holders.isEmpty() && layout.contentMain >= needed) {
                break;
            }
            int lines = layout.lines, avg = lines == 0 ? 0 : layout.contentMain / lines;
            int more = holders.isEmpty() ? span : viewport < 0 || avg <= 0 ? n
                    : (int) Math.min(n, ((needed - layout.contentMain) / avg + 1) * span);
            bindMore(holders.size() + more);
            layout.measureItems(this, crossAvail, mainAvail);
            added = true;
        }
        return added;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        layout.layoutItems(this);
        int max = maxScroll();
        int target = Math.min(mainScroll(), max);
        if (pendingScrollPosition != NO_POSITION && pendingScrollPosition < holders.size()) {
            target = Math.min(layout.startOf(pendingScrollPosition), max);
        }
        pendingScrollPosition = NO_POSITION;
        if (target != mainScroll()) {
            scrollMainTo(target);
        } else if (changedSinceLayout) {
            dispatchScrolled(0, 0);
        }
        changedSinceLayout = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration d : decorations) {
            d.onDraw(canvas, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof ItemParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ItemParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new ItemParams(p);
    }

    /** Item layout params: margins plus the holder the view belongs to. */
    private static class ItemParams extends MarginLayoutParams {
        ViewHolder holder;

        ItemParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        ItemParams(int w, int h) {
            super(w, h);
        }

        ItemParams(LayoutParams p) {
            super(p);
            if (p instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) p;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    // ---- scrolling ----

    private int mainScroll() {
        // Scrolling moves this view's own scroll offset, so getScrollX and getScrollY report it.
        // The library ignores scrollTo, keeps these at 0 and offsets the children instead.
        return vertical() ? getScrollY() : getScrollX();
    }

    private int maxScroll() {
        if (layout == null) {
            return 0;
        }
        boolean vert = vertical();
        int pad = vert ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        return Math.max(0, layout.contentMain + pad - (vert ? getHeight() : getWidth()));
    }

    private void scrollMainTo(int pos) {
        if (layout != null && holders.size() < itemCount() && fill(Math.max(0, pos))) {
            layout.layoutItems(this);
            invalidate();
        }
        pos = Math.max(0, Math.min(pos, maxScroll()));
        if (vertical()) {
            scrollTo(0, pos);
        } else {
            scrollTo(pos, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrolled(l - oldl, t - oldt);
    }

    private void dispatchScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        for (int i = scrollListeners.size() - 1; i >= 0; i--) {
            scrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        if (newState != SCROLL_STATE_SETTLING) {
            scroller.abortAnimation();
        }
        onScrollStateChanged(newState);
        for (int i = scrollListeners.size() - 1; i >= 0; i--) {
            scrollListeners.get(i).onScrollStateChanged(this, newState);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layout != null && vertical() ? layout.contentMain + getPaddingTop() + getPaddingBottom()
                : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return layout != null && !vertical() ? layout.contentMain + getPaddingLeft() + getPaddingRight()
                : super.computeHorizontalScrollRange();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return isEnabled();
    }

    private boolean track(MotionEvent e) {
        if (layout == null || !isEnabled()) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(e);
        boolean vert = vertical();
        // Positions come from pointer index 0, and pointer down or up actions are not handled,
        // whereas the library follows one active pointer id through multi-touch.
        float pos = vert ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = lastPos = pos;
                if (scrollState == SCROLL_STATE_SETTLING) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dir = pos < downPos ? 1 : -1;
                // A drag starts only if the content can still scroll in the finger's direction, so
                // at an edge the gesture passes to the parent. The library claims the gesture
                // whenever the layout scrolls on that axis and shows an edge glow instead.
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(pos - downPos) > touchSlop
                        && (vert ? canScrollVertically(dir) : canScrollHorizontally(dir))) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    lastPos = pos;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollMainTo(mainScroll() + (int) (lastPos - pos));
                    lastPos = pos;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    velocity.computeCurrentVelocity(1000, maxFling);
                    float v = -(vert ? velocity.getYVelocity() : velocity.getXVelocity());
                    fling((int) v);
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                endTouch();
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    private void endTouch() {
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }

    private void fling(int v) {
        if (Math.abs(v) < minFling || maxScroll() == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        scroller.fling(0, mainScroll(), 0, v, 0, 0, 0, maxScroll());
        removeCallbacks(flinger);
        postOnAnimation(flinger);
    }

    /** Advances a fling once per animation frame. */
    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            if (scrollState != SCROLL_STATE_SETTLING) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                scrollMainTo(scroller.getCurrY());
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A duplicate is ignored and null is accepted here. The library's observable throws
            // IllegalStateException for an observer already registered and
            // IllegalArgumentException for null.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Removing an observer that is not registered does nothing here, while the library
            // throws IllegalStateException.
            observers.remove(observer);
        }

        public void notifyDataSetChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onChanged();
            }
        }

        public void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public void notifyItemRangeChanged(int start, int count) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeChanged(start, count);
            }
        }

        public void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public void notifyItemRangeInserted(int start, int count) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeInserted(start, count);
            }
        }

        public void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public void notifyItemRangeRemoved(int start, int count) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeRemoved(start, count);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count) {
            // Each range callback falls back to onChanged here, so inserts, removals and item
            // changes rebind every bound item with no item animations. In the library these
            // methods are empty, and the list animates just the affected items.
            onChanged();
        }

        public void onItemRangeInserted(int start, int count) {
            onChanged();
        }

        public void onItemRangeRemoved(int start, int count) {
            onChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        RecyclerView owner;
        final Rect insets = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    /** Places the holders' views; the concrete arrangement lives in LinearLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView owner;
        int contentMain;
        int lines;
        int crossUsed;

        abstract boolean vertical();

        abstract int spanCount();

        abstract void measureItems(RecyclerView rv, int crossAvail, int mainAvail);

        abstract void layoutItems(RecyclerView rv);

        /** Scroll offset that brings the item at this position to the start. */
        abstract int startOf(int position);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }
}
