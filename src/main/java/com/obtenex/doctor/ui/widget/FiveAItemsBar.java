/*
 * Shows a bar of five tabs, each with an icon and a title, kept in step with a ViewPager. Tapping
 * an icon maps it to an index from 0 to 4, moves the attached pager there when the pager has that
 * page, and tells the listener. Page changes from the pager go through selectItem, which marks one
 * icon and one title as selected and records currentIndex. setDetaultIndex selects a tab directly
 * and clamps high values to the last tab.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.doctor.R;

import java.util.List;

public class FiveAItemsBar extends FrameLayout {

    /**
     * The list order defines the tab indices 0 to 4, and it must line up with tvTitles and
     * MAX_INDEX.
     */
    @BindViews({R.id.tv_1a, R.id.tv_2a, R.id.tv_3a, R.id.tv_4a, R.id.tv_5a})
    List<TextView> tvIcons;

    @BindViews({R.id.tv_title_ask, R.id.tv_title_evaluate, R.id.tv_title_suggest, R.id.tv_title_arrange, R.id.tv_title_assist})
    List<TextView> tvTitles;

    /**
     * Index of the last tab; the five-item lists are indexed up to it.
     */
    private static final int MAX_INDEX = 4;

    private Context context;

    private int currentIndex;

    private ViewPager viewPager;

    private ItemSelectListener listener;

    @OnClick({R.id.tv_1a, R.id.tv_2a, R.id.tv_3a, R.id.tv_4a, R.id.tv_5a})
    public void clickItem(View view) {
        // tv_1a and any other id fall through to index 0.
        int i = 0;
        switch (view.getId()) {
            case R.id.tv_2a:
                i = 1;
                break;

            case R.id.tv_3a:
                i = 2;
                break;

            case R.id.tv_4a:
                i = 3;
                break;

            case R.id.tv_5a:
                i = 4;
                break;
        }
        // The pager only moves if it has that page: with 3 pages, tapping tv_4a gives i=3, and the
        // pager stays put.
        if (viewPager != null && i < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(i);
        }

        if (listener != null) {
            // Passes currentIndex and the tapped index, even when the pager did not move.
            listener.onItemSelected(currentIndex, i);
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * This is the only constructor, and it takes attributes, so the bar is created from a layout.
     */
    public FiveAItemsBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_five_a_items_bar, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Only the upper end is clamped: 7 selects tab 4, while 2 selects tab 2.
     */
    public void setDetaultIndex(int index) {
        if (index > MAX_INDEX) {
            selectItem(MAX_INDEX);
        } else {
            selectItem(index);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Adds a listener without removing one, so after a second call the bar follows both
        // pagers.
        this.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void selectItem(int index) {
        if (index <= MAX_INDEX) {
            currentIndex = index;
            // Every tab is cleared first, so exactly one icon and one title end up selected.
            for (int i = 0; i <= MAX_INDEX; i++) {
                tvIcons.get(i).setSelected(false);
                tvTitles.get(i).setSelected(false);
            }
            tvIcons.get(index).setSelected(true);
            tvTitles.get(index).setSelected(true);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pages beyond the fifth leave the selection unchanged.
            if (position <= MAX_INDEX) {
                selectItem(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public interface ItemSelectListener {
        void onItemSelected(int oldIndex, int newIndex);
    }

    /**
     * Holds the last index applied through selectItem, whether it came from the pager or from
     * setDetaultIndex.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }
}
