/*
 * Lays out a RelativeLayout whose height always equals its measured width, ignoring the height it
 * is offered.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 方形组件
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Measures twice: first to learn the width, then through RelativeLayout with an exact square
     * spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置成正方形W*W
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);

        // Example: a width spec of AT_MOST 300 makes getDefaultSize return 300 (UNSPECIFIED would
        // give 0). An EXACTLY 300 spec is then passed for both dimensions, so the children see a
        // 300x300 box.
        defaultWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                MeasureSpec.EXACTLY);
        defaultHeight = defaultWidth;
        super.onMeasure(defaultWidth, defaultHeight);
    }
}
