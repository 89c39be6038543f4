/*
 * Grid item decoration that reserves a strip of spacing on the right and bottom of every cell and
 * fills those strips with one solid color in onDraw. The offsets and the drawn rectangles use the
 * same spacing value, so the colored areas match the gaps.
 */
package com.obtenex.doctor.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：每格右边和下边留出给定宽度，并用给定颜色填充
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final Paint paint = new Paint();

    public GridSpacingItemDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom sides are offset, so the grid's top and left edges get no gap.
        outRect.set(0, 0, spacing, spacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip reaches down past the bottom by spacing, so it also fills the
            // corner; with spacing 10 and a child at right 100, bottom 200, it covers x 100 to 110
            // from the top down to y 210.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom() + spacing, paint);
            // The bottom strip spans only the child's width, because the corner is already painted
            // by the right strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
        }
    }
}
