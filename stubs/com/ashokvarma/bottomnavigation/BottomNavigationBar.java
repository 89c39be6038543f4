// Stand-in for BottomNavigationBar (ashokvarma) as this project calls it, all scrambled: a(int) setMode,
// b(int) setBackgroundStyle, a(item) addItem, f(int) setFirstSelectedPosition, a(c_2) setTabSelectedListener,
// a() initialise, h(int) selectTab; nested c_2 = OnTabSelectedListener. A row of icon + title tabs.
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

    private final List<com.ashokvarma.bottomnavigation.c_2> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private final LinearLayout row;
    private int mode = MODE_DEFAULT;
    private int firstSelected;
    private int selected = -1;
    private c_2 listener;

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

    /** setMode: in shifting mode only the selected tab shows its title. */
    public BottomNavigationBar a(int mode) {
        this.mode = mode;
        return this;
    }

    /** setBackgroundStyle: the bar keeps one static background colour in every style. */
    public BottomNavigationBar b(int backgroundStyle) {
        return this;
    }

    /** addItem */
    public BottomNavigationBar a(com.ashokvarma.bottomnavigation.c_2 item) {
        items.add(item);
        return this;
    }

    /** setFirstSelectedPosition */
    public BottomNavigationBar f(int position) {
        firstSelected = position;
        return this;
    }

    /** setTabSelectedListener */
    public BottomNavigationBar a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /** initialise(): builds the tabs and selects the first position without calling the listener. */
    public void a() {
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

    /** selectTab(int) */
    public void h(int position) {
        select(position, true);
    }

    private void select(int position, boolean callListener) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int old = selected;
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            items.get(i).bind(tabs.get(i), i == position, mode != MODE_SHIFTING || i == position);
        }
        if (callListener && listener != null) {
            if (old == position) {
                listener.e(position);
            } else {
                if (old >= 0) {
                    listener.h_(old);
                }
                listener.c(position);
            }
        }
    }

    /** OnTabSelectedListener: c = onTabSelected, h_ = onTabUnselected, e = onTabReselected. */
    public interface c_2 {
        void c(int position);

        void h_(int position);

        void e(int position);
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
