// Stand-in for the yiliao UI library's ConvenientBanner: a paging banner on framework views (its
// own small horizontal pager, page indicators, click and page-change callbacks, and automatic
// turning on a main-thread Handler that pauses while the banner is touched).
package yiliao.com.uilib.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.List;

import yiliao.com.uilib.convenientbanner.holder.CBViewHolderCreator;
import yiliao.com.uilib.convenientbanner.holder.Holder;
import yiliao.com.uilib.convenientbanner.listener.OnBannerPageChangeListener;
import yiliao.com.uilib.convenientbanner.listener.OnItemClickListener;

public class ConvenientBanner extends FrameLayout {
    private final Pager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] indicatorRes;
    private OnItemClickListener itemListener;
    private OnBannerPageChangeListener pageListener;
    private long interval;
    private boolean turning;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pager.getChildCount();
            if (turning && count > 1) {
                pager.setCurrent((pager.current + 1) % count, true);
                handler.postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new Pager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicators, lp);
    }

    /** Builds one page per data item with a holder from the creator. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ConvenientBanner setPages(CBViewHolderCreator creator, List<?> data) {
        pager.removeAllViews();
        pager.current = 0;
        pager.scrollTo(0, 0);
        for (int i = 0; i < data.size(); i++) {
            Holder holder = (Holder) creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, data.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) itemListener.onItemClick(position);
                }
            });
            pager.addView(page);
        }
        buildIndicators();
        return this;
    }

    /** Drawables for an unselected and a selected page dot, in that order. */
    public ConvenientBanner setPageIndicator(int[] res) {
        indicatorRes = res;
        buildIndicators();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnBannerPageChangeListener listener) {
        pageListener = listener;
        return this;
    }

    public ConvenientBanner startTurning(long intervalMillis) {
        interval = intervalMillis;
        turning = true;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void buildIndicators() {
        indicators.removeAllViews();
        if (indicatorRes == null || indicatorRes.length < 2) return;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicators.addView(dot);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i))
                    .setImageResource(indicatorRes[i == pager.current ? 1 : 0]);
        }
    }

    private void onPageChanged(int position) {
        updateIndicators();
        if (pageListener != null) pageListener.onPageSelected(position);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Lays the pages side by side, one page wide each, and scrolls between them. */
    private final class Pager extends ViewGroup {
        private final Scroller scroller;
        private final int touchSlop;
        private final int flingVelocity;
        private VelocityTracker tracker;
        private float downX, lastX;
        private boolean dragging;
        int current;

        Pager(Context context) {
            super(context);
            scroller = new Scroller(context);
            ViewConfiguration config = ViewConfiguration.get(context);
            touchSlop = config.getScaledTouchSlop();
            flingVelocity = config.getScaledMinimumFlingVelocity() * 4;
        }

        void setCurrent(int page, boolean smooth) {
            page = Math.max(0, Math.min(getChildCount() - 1, page));
            int dx = page * getWidth() - getScrollX();
            removeCallbacks(step);
            if (smooth) {
                scroller.startScroll(getScrollX(), 0, dx, 0, 400);
                postOnAnimation(step);
            } else {
                scroller.abortAnimation();
                scrollTo(page * getWidth(), 0);
            }
            if (page != current) {
                current = page;
                onPageChanged(page);
            }
        }

        /** One animation frame of a smooth page change. */
        private final Runnable step = new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    scrollTo(scroller.getCurrX(), 0);
                    postOnAnimation(this);
                }
            }
        };

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int width = MeasureSpec.getSize(widthSpec);
            int heightMode = MeasureSpec.getMode(heightSpec);
            int height = MeasureSpec.getSize(heightSpec);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int maxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidth, heightSpec);
                maxHeight = Math.max(maxHeight, getChildAt(i).getMeasuredHeight());
            }
            setMeasuredDimension(width, heightMode == MeasureSpec.EXACTLY ? height : maxHeight);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
            }
            if (scroller.isFinished()) scrollTo(current * width, 0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (tracker == null) tracker = VelocityTracker.obtain();
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) tracker.clear();
            tracker.addMovement(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getX();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev.getX());
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // DOWN always passes onInterceptTouchEvent first, which has tracked it.
            if (tracker == null) tracker = VelocityTracker.obtain();
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) tracker.addMovement(ev);
            int width = Math.max(1, getWidth());
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = ev.getX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev.getX());
                    if (dragging) {
                        int max = Math.max(0, (getChildCount() - 1) * width);
                        int x = (int) (getScrollX() + lastX - ev.getX());
                        scrollTo(Math.max(0, Math.min(max, x)), 0);
                        lastX = ev.getX();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracker.computeCurrentVelocity(1000);
                    float velocity = tracker.getXVelocity();
                    float position = getScrollX() / (float) width;
                    int target = velocity < -flingVelocity ? (int) Math.ceil(position)
                            : velocity > flingVelocity ? (int) Math.floor(position) : Math.round(position);
                    tracker.recycle();
                    tracker = null;
                    dragging = false;
                    setCurrent(target, true);
                    return true;
                default:
                    return true;
            }
        }

        private void startDrag(float x) {
            dragging = true;
            lastX = x;
            scroller.abortAnimation();
            removeCallbacks(step);
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
