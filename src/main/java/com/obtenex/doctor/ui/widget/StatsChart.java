/*
 * Draws a line chart of per-day counts, one column per point, which can be dragged or flung
 * sideways when there are more points than columns. setData stores the points and a rounded-up
 * axis maximum, then requests a redraw. onDraw derives the column and row sizes from the view
 * size, shifts the canvas so the last points start on screen, and draws the grid, labels, dots and
 * lines. Touch handling and computeScroll keep the scroll offset within bounds built from the
 * column width of the last draw.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.stats.HistoryPoint;

import java.util.List;

/**
 * Horizontally scrollable line chart of daily counts.
 */
public class StatsChart extends View {

    /**
     * Recomputed on every draw from the view size; touch handling reuses the value from the last
     * draw.
     */
    private int columnWidth;
    private int gridCount;
    private int rowHeight;

    private List<HistoryPoint> points;

    private Paint paint, gridPaint;

    private int dayTextSize;
    private int countTextSize;
    private int labelPadding;
    private int lightTextColor;
    private int textColor;
    private int primaryColor;
    private int gridColor;
    private int maxValue;
    /**
     * Number of columns the width is divided into; read from the first StatsChart attribute, with
     * 7 as the default.
     */
    private int visibleCount;
    private float pixelsPerUnit;

    public StatsChart(Context context) {
        this(context, null);
    }

    public StatsChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatsChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public void setData(List<HistoryPoint> points, int maxValue) {
        this.points = points;
        // Rounds up to the next multiple of 10 strictly above the input, leaving headroom over the
        // top point: 37 gives 40, 40 gives 50, and 0 gives 10.
        this.maxValue = maxValue / 10 * 10 + 10;
        invalidate();
    }

    private void initAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatsChart);
        if (typedArray != null) {
            visibleCount = typedArray.getInt(0, 7);
            typedArray.recycle();
        }

        gridCount = 5;

        dayTextSize = cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getContext(), 14.0F);
        countTextSize = cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getContext(), 12.0F);

        labelPadding = cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(getContext(), 10.0F);

        lightTextColor = ContextCompat.getColor(getContext(), R.color.colorTextLight);
        textColor = ContextCompat.getColor(getContext(), R.color.colorText);
        primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        gridColor = ContextCompat.getColor(getContext(), R.color.bgcolor);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(2);
        gridPaint.setColor(gridColor);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        scroller = new Scroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a 700 px wide view with 7 visible columns gives 100 px columns.
        columnWidth = getWidth() / visibleCount;
        // After reserving labelPadding, splits the height into gridCount rows for the plot plus
        // one row for day labels; a 610 px view with 10 px padding gives 100 px rows.
        rowHeight = (getHeight() - labelPadding) / (gridCount + 1);
        // With no points the method returns before pixelsPerUnit is computed, so maxValue is not
        // used.
        if (points == null || points.size() == 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawColor(Color.WHITE);
            paint.setColor(lightTextColor);
            paint.setTextSize(dayTextSize);
            // if points list is empty, just draw the empty string in canvas center
            canvas.drawText("No Data", getWidth() / 2, getHeight() / 2, paint);
            return;
        }
        // set pixels per unit
        pixelsPerUnit = (float) (gridCount * rowHeight) / maxValue;

        // Five rows of 100 px with maxValue 40 give 12.5 px per count, so a count of 20 sits 250
        // px above the baseline. The canvas is saved so that restore at the end undoes the
        // translation.
        canvas.save();


        // Moves the origin down to the baseline and left past the columns that do not fit, so
        // drawing upward uses negative y. With 10 points and 7 columns of 100 px the shift is
        // -200, which puts point 2 at the left edge and point 9 at 700.
        canvas.translate(-columnWidth * (points.size() - visibleCount - 1), rowHeight * gridCount + labelPadding);

        canvas.drawColor(Color.WHITE);

        for (int i = 0; i < gridCount + 1; i++) {
            canvas.drawLine(0, -rowHeight * i, columnWidth * points.size(), -rowHeight * i, gridPaint);
        }

        for (int i = 0; i < points.size(); i++) {
            // draw x axis label
            paint.setTextAlign(Paint.Align.CENTER);

            final HistoryPoint point = points.get(i);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(lightTextColor);
            paint.setTextSize(dayTextSize);
            // Day labels sit below the baseline, with their text baseline at half a row plus half
            // the text size; for example, (100 + 42) / 2 = 71 px down.
            canvas.drawText(point.getDay(), columnWidth * i, (rowHeight + dayTextSize) / 2, paint);

            // draw points and lines
            paint.setColor(primaryColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(columnWidth * i, -pixelsPerUnit * point.getCount(), 8, paint);
            if (i != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                final HistoryPoint previousPoint = points.get(i - 1);
                canvas.drawLine(columnWidth * (i - 1), -pixelsPerUnit * previousPoint.getCount(),
                        columnWidth * i, -pixelsPerUnit * point.getCount(), paint);
            }

            // draw correspond count of the day of row
            paint.setColor(textColor);
            paint.setTextSize(countTextSize);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(point.getCount() + "", columnWidth * i, -pixelsPerUnit * point.getCount() - 20, paint);

        }
        canvas.restore();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks the parent on every event not to intercept, so an enclosing scrolling container
        // does not take over horizontal drags; this happens even when onTouchEvent declines the
        // gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    VelocityTracker velocityTracker;

    Scroller scroller;

    int minFlingVelocity;

    int maxFlingVelocity;

    int touchSlop;

    private float lastTouchX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        int action = event.getAction();
        // When every point fits there is nothing to scroll, and returning false declines the
        // gesture so the view gets no further events for it.
        if (points == null || points.size() <= visibleCount)
            return false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Reset the velocity tracker back to its initial state.
                resetVelocityTracker();
                velocityTracker.addMovement(event);
                // A touch during a fling stops it, so the drag starts from the current position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) velocityTracker.addMovement(event);
                // dx is positive when the finger moves left, which raises scrollX and brings later
                // points into view.
                float dx = (float) (lastTouchX - touchX);
                lastTouchX = touchX;
                if (dx > 0) {
                    // Scrolling toward later points is capped at EDGE_PADDING, which leaves the
                    // last point 40 px inside the right edge.
                    if (getScrollX() + dx < EDGE_PADDING) {
                        scrollBy((int) dx, 0);
                    } else {
                        scrollTo(EDGE_PADDING, 0);
                    }
                } else if (dx < 0) {
                    // The lower limit is the negated initial shift minus EDGE_PADDING, which
                    // places the first point 40 px from the left edge; with 10 points and 7
                    // columns of 100 px it is -240.
                    if (getScrollX() + dx > -columnWidth * (points.size() - visibleCount - 1) - EDGE_PADDING) {
                        scrollBy((int) dx, 0);
                    } else {
                        scrollTo(-columnWidth * (points.size() - visibleCount - 1) - EDGE_PADDING, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final float initialVelocity = velocityTracker.getXVelocity();
                if ((Math.abs(initialVelocity) > minFlingVelocity)) {
                    if (initialVelocity > 0) {
                        // Velocity is negated because a rightward fling, which is positive, must
                        // lower scrollX; the fling is confined to the same limits used while
                        // dragging.
                        scroller.fling(getScrollX(), 0, (int) -initialVelocity, 0,
                                -columnWidth * (points.size() - visibleCount - 1) - EDGE_PADDING, EDGE_PADDING, 0, 0);
                    } else {
                        scroller.fling(getScrollX(), 0, (int) -initialVelocity, 0,
                                -columnWidth * (points.size() - visibleCount - 1) - EDGE_PADDING, EDGE_PADDING, 0, 0);
                    }
                }
                // Triggers a redraw so that computeScroll starts stepping the fling.
                invalidate();
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    private static final int EDGE_PADDING = 40;

    @Override
    public void computeScroll() {
        // While the scroller still has a position to report, this applies it and requests another
        // frame, so the fling advances one step per draw.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
