// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager as this project
// calls it; also lays out GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    private final boolean reverse;
    private int cell;
    private int[] lineStart = new int[0];

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        this.reverse = reverseLayout;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        this.orientation = orientation;
        if (owner != null) {
            owner.scrollTo(0, 0);
            owner.requestLayout();
        }
    }

    @Override
    int spanCount() {
        return 1;
    }

    @Override
    boolean vertical() {
        return orientation == VERTICAL;
    }

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, size), View.MeasureSpec.EXACTLY);
    }

    @Override
    void measureItems(RecyclerView rv, int crossAvail, int mainAvail) {
        // Every bound holder is measured here, and layoutItems places it along the whole content,
        // not only the views inside the viewport as in the library. The list then moves the whole
        // group through its own scroll offset.
        List<RecyclerView.ViewHolder> hs = rv.holders();
        int span = spanCount(), n = hs.size();
        boolean vert = vertical();
        lines = (n + span - 1) / span;
        int[] lineSize = new int[lines];
        int cellSize = crossAvail < 0 ? -1 : crossAvail / span, maxCross = 0;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < n; i++) {
            RecyclerView.ViewHolder h = hs.get(i);
            View v = h.itemView;
            if (v.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            Rect in = rv.insetsOf(h);
            int horiz = lp.leftMargin + lp.rightMargin + in.left + in.right;
            int vertExtra = lp.topMargin + lp.bottomMargin + in.top + in.bottom;
            int crossExtra = vert ? horiz : vertExtra, mainExtra = vert ? vertExtra : horiz;
            int crossLp = vert ? lp.width : lp.height, mainLp = vert ? lp.height : lp.width;
            int crossSpec = cellSize < 0 ? (crossLp >= 0 ? exactly(crossLp) : unspecified)
                    : ViewGroup.getChildMeasureSpec(exactly(cellSize), crossExtra, crossLp);
            int mainSpec = mainLp >= 0 ? exactly(mainLp)
                    : mainLp == ViewGroup.LayoutParams.MATCH_PARENT && mainAvail >= 0
                    ? exactly(mainAvail - mainExtra) : unspecified;
            v.measure(vert ? crossSpec : mainSpec, vert ? mainSpec : crossSpec);
            int line = i / span;
            lineSize[line] = Math.max(lineSize[line], (vert ? v.getMeasuredHeight() : v.getMeasuredWidth()) + mainExtra);
            maxCross = Math.max(maxCross, (vert ? v.getMeasuredWidth() : v.getMeasuredHeight()) + crossExtra);
        }
        cell = cellSize < 0 ? maxCross : cellSize;
        crossUsed = span == 1 ? maxCross : cell * span;
        lineStart = new int[lines];
        int pos = 0;
        for (int l = 0; l < lines; l++) {
            lineStart[l] = pos;
            pos += lineSize[l];
        }
        contentMain = pos;
        if (reverse) {
            for (int l = 0; l < lines; l++) {
                lineStart[l] = contentMain - lineStart[l] - lineSize[l];
            }
        }
    }

    @Override
    void layoutItems(RecyclerView rv) {
        List<RecyclerView.ViewHolder> hs = rv.holders();
        int span = spanCount();
        boolean vert = vertical();
        for (int i = 0; i < hs.size() && i / span < lineStart.length; i++) {
            RecyclerView.ViewHolder h = hs.get(i);
            View v = h.itemView;
            if (v.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int main = lineStart[i / span], cross = (i % span) * cell;
            int l = rv.getPaddingLeft() + (vert ? cross : main) + lp.leftMargin + h.insets.left;
            int t = rv.getPaddingTop() + (vert ? main : cross) + lp.topMargin + h.insets.top;
            v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight());
        }
    }

    @Override
    int startOf(int position) {
        int line = position / spanCount();
        return line < lineStart.length ? lineStart[line] : 0;
    }
}
