// Stand-in for the design library's android.support.design.widget.AppBarLayout: a vertical bar whose
// children carry scroll flags. Without a CoordinatorLayout it never scrolls away (as with flags 0).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Scroll flags in the XML attributes are not read here, unlike the design library, whose
        // params read app:layout_scrollFlags.
        return new LayoutParams(new LinearLayout.LayoutParams(getContext(), attrs));
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) p
                : p instanceof MarginLayoutParams ? new LinearLayout.LayoutParams((MarginLayoutParams) p)
                : new LinearLayout.LayoutParams(p));
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        private int scrollFlags;

        LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }
    }
}
