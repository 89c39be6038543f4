// Stand-in for the yiliao UI library's XStateController (real and scrambled names): a FrameLayout
// whose own children are the content and which switches to a loading, error or empty view.
package yiliao.com.uilib.xstatecontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps one registered view each for the loading, error and empty states, and counts every other
 * child as content. Each show call stores the state and makes only the children of that state
 * visible. The stored state is applied again after inflation and whenever a state view is
 * replaced.
 */
public class XStateController extends FrameLayout {
    private static final int CONTENT = 0, LOADING = 1, ERROR = 2, EMPTY = 3;

    private final View[] stateViews = new View[4];
    private int state = CONTENT;

    public XStateController(Context context) {
        super(context);
    }

    public XStateController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingView(View view) {
        setStateView(LOADING, view);
    }

    /** Scrambled name of setLoadingView. */
    public void a(View view) {
        setLoadingView(view);
    }

    public void setErrorView(View view) {
        setStateView(ERROR, view);
    }

    public void setEmptyView(View view) {
        setStateView(EMPTY, view);
    }

    public void showContent() {
        show(CONTENT);
    }

    /** Scrambled name of showContent. */
    public void a() {
        showContent();
    }

    public void showLoading() {
        show(LOADING);
    }

    /** Scrambled name of showLoading. */
    public void d() {
        showLoading();
    }

    public void showError() {
        show(ERROR);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show(state);
    }

    private void setStateView(int which, View view) {
        if (stateViews[which] != null) removeView(stateViews[which]);
        stateViews[which] = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(state);
    }

    private void show(int which) {
        state = which;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childState = stateOf(child);
            child.setVisibility(childState == which ? VISIBLE : GONE);
        }
    }

    private int stateOf(View child) {
        for (int i = LOADING; i <= EMPTY; i++) {
            if (stateViews[i] == child) return i;
        }
        return CONTENT;
    }
}
