// Stand-in for the design library's android.support.design.widget.TabLayout as this project calls it:
// a row of tabs titled from a ViewPager's adapter; a click selects the page and page changes move the
// selection and its indicator.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int GRAVITY_FILL = 0;
    private static final int FIXED = 1;

    private final Strip strip;
    private final int accent;
    private int mode = FIXED, gravity = GRAVITY_FILL;
    private ViewPager pager;
    private PagerAdapter adapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            strip.moveIndicator(position, offset);
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        TypedValue tv = new TypedValue();
        accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true)
                && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? tv.data : 0xFF3F51B5;
        strip = new Strip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyMode();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        pager = viewPager;
        // The adapter is read once here: a later setAdapter on the pager is not followed, unlike
        // the design library, whose setupWithViewPager also watches the pager for adapter changes
        // by default.
        adapter = viewPager == null ? null : viewPager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateTabs();
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    public void setTabGravity(int gravity) {
        this.gravity = gravity;
        applyMode();
    }

    private void populateTabs() {
        strip.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{accent, 0x8A000000});
        for (int i = 0; i < count; i++) {
            final int index = i;
            // Each tab is a bare TextView with no icon or custom view, unlike the library's
            // TabLayout.Tab objects; this stub has no getTabAt, newTab or addTab.
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setMinHeight(4 * pad);
            tab.setTextColor(colors);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(index);
                    }
                }
            });
            strip.addView(tab);
        }
        applyMode();
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    private void applyMode() {
        boolean fill = mode == FIXED && gravity == GRAVITY_FILL;
        setFillViewport(mode == FIXED);
        strip.setGravity(mode == FIXED ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(
                    fill ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, fill ? 1f : 0f));
        }
    }

    private void select(int position) {
        int count = strip.getChildCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        for (int i = 0; i < count; i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        strip.moveIndicator(position, 0f);
        View tab = strip.getChildAt(position);
        smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
    }

    /** The row of tabs, drawing the selection indicator under the selected one. */
    private final class Strip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;
        private int position;
        private float offset;

        Strip(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(accent);
            indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        }

        void moveIndicator(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View a = getChildAt(position);
            if (a == null) {
                return;
            }
            float left = a.getLeft(), right = a.getRight();
            View b = getChildAt(position + 1);
            if (b != null && offset > 0f) {
                left += (b.getLeft() - left) * offset;
                right += (b.getRight() - right) * offset;
            }
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
