// Stand-in for BottomNavigationBar (ashokvarma) as this project calls it: setMode, setBackgroundStyle, addItem,
// setFirstSelectedPosition, setTabSelectedListener, initialise, selectTab; nested OnTabSelectedListener.
// A row of icon + title tabs.
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends FrameLayout {
    private static final int MODE_DEFAULT = 0, MODE_SHIFTING = 2;
    private static final int INACTIVE_COLOR = 0xFF9E9E9E;

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private final LinearLayout row;
    private int mode = MODE_DEFAULT;
    private int firstSelected;
    private int selected = -1;
    private OnTabSelectedListener listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
    }

    /** In shifting mode only the selected tab shows its title. */
    public BottomNavigationBar setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** The bar keeps one static background colour in every style. */
    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        return this;
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int position) {
        firstSelected = position;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the tabs and selects the first position without calling the listener. */
    public void initialise() {
        row.removeAllViews();
        tabs.clear();
        selected = -1;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            View tab = items.get(i).createView(getContext());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        if (!items.isEmpty()) {
            select(Math.max(0, Math.min(firstSelected, items.size() - 1)), false);
        }
    }

    public void selectTab(int position) {
        select(position, true);
    }

    private void select(int position, boolean callListener) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int old = selected;
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            // Only MODE_SHIFTING hides the titles of unselected tabs, so MODE_DEFAULT shows every
            // title however many tabs there are. In the library, MODE_DEFAULT switches to shifting
            // once there are more than three items.
            items.get(i).bind(tabs.get(i), i == position, mode != MODE_SHIFTING || i == position);
        }
        if (callListener && listener != null) {
            if (old == position) {
                listener.onTabReselected(position);
            } else {
                if (old >= 0) {
                    listener.onTabUnselected(old);
                }
                listener.onTabSelected(position);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    static View tabView(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, (int) (6 * dp), 0, (int) (6 * dp));
        ImageView icon = new ImageView(context);
        tab.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        tab.addView(title);
        return tab;
    }

    static int inactiveColor() {
        return INACTIVE_COLOR;
    }
}
