// Stand-in for the support library's android.support.v4.widget.SwipeRefreshLayout as this project calls it.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A container around one scrolling child: pulling down at its top calls onRefresh. */
public class SwipeRefreshLayout extends FrameLayout {
    private static final float TRIGGER_DP = 64f, MAX_PULL_DP = 96f, REST_DP = 16f, SIZE_DP = 40f;

    private final ProgressBar progress;
    private final int touchSlop;
    private final float density;
    private OnRefreshListener listener;
    private boolean refreshing, pulling;
    private float downX, downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A plain indeterminate ProgressBar stands in for the library's circular spinner, so a
        // pull only slides and fades it in and draws no arrow that grows with the pull.
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        progress.setTranslationZ(8 * density);
        int size = (int) (SIZE_DP * density);
        addView(progress, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the indicator; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        // The indicator appears or disappears at once, while the library scales it in and out with
        // an animation.
        this.refreshing = refreshing;
        pulling = false;
        if (refreshing) {
            showIndicator(REST_DP * density + progress.getLayoutParams().height, 1f);
        } else {
            progress.setVisibility(GONE);
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        // Only the first color is applied; the library cycles the spinner through every color
        // given.
        if (colorResIds.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorResIds[0])));
        }
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progress) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the child, or a view of it under the touch point, can still scroll up. */
    private boolean canChildScrollUp() {
        // The library asks only the target itself, or a callback set for this, whether it can
        // scroll up. Here, visible descendants under the down point count too, so a scrolled inner
        // view blocks the pull.
        View t = target();
        return t != null && scrollsUp(t, downX - t.getLeft(), downY - t.getTop());
    }

    private static boolean scrollsUp(View v, float x, float y) {
        if (v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + v.getScrollX() - c.getLeft(), cy = y + v.getScrollY() - c.getTop();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth()
                        && cy < c.getHeight() && scrollsUp(c, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showIndicator(float distance, float alpha) {
        progress.setVisibility(VISIBLE);
        progress.setTranslationY(distance - progress.getLayoutParams().height);
        progress.setAlpha(alpha);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pulling = false;
        }
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                startPullIfNeeded(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        return pulling;
    }

    private void startPullIfNeeded(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!pulling && dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
            pulling = true;
            downY += touchSlop;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        float pull = (ev.getY() - downY) * 0.5f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canChildScrollUp()) {
                    startPullIfNeeded(ev);
                }
                if (pulling) {
                    pull = (ev.getY() - downY) * 0.5f;
                    showIndicator(Math.min(Math.max(pull, 0), MAX_PULL_DP * density),
                            Math.min(1f, Math.max(pull, 0) / (TRIGGER_DP * density)));
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean trigger = pulling && pull > TRIGGER_DP * density;
                setRefreshing(trigger);
                if (trigger && listener != null) {
                    listener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setRefreshing(false);
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
