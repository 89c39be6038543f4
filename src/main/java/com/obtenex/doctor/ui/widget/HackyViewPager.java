/*
 * ViewPager that catches IllegalArgumentException while deciding whether to take a touch event, so
 * zooming a photo with several fingers does not crash the pager.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 查看大图用的 ViewPager：缩放图片时多指触摸可能让 ViewPager 抛出 IllegalArgumentException，这里吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view, so the zoom gesture keeps
            // going instead of a page swipe starting.
            return false;
        }
    }
}
