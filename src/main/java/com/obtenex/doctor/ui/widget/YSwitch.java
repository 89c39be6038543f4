/*
 * A two-state switch view drawn from four required bitmaps: an off and an on image each for the
 * track and the thumb. The view's size is fixed to the off track's own size, and the thumb rests
 * at one of two x positions inset by the margin. toggle() starts a Scroller that slides thumbX
 * toward the other end, and computeScroll copies the scroller's position into thumbX on each
 * frame. It flips checked only when the slide ends, so the images change after the thumb arrives.
 * The checked flag survives instance-state save and restore.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.obtenex.doctor.R;

import java.security.InvalidParameterException;

public class YSwitch extends View {
    private BitmapDrawable trackOn, trackOff;
    private BitmapDrawable thumbOn, thumbOff;

    private Scroller scroller;

    /**
     * the thumb margin to each dimension
     */
    float thumbMargin;
    private boolean checked;
    /**
     * the switch is thumb toggling
     */
    private boolean toggling;

    private int width;
    private int height;
    private int uncheckedX;
    private int checkedX;
    private int thumbWidth;
    private int thumbHeight;
    private int thumbX;
    private int thumbY;
    /**
     * 手势识别中用于区别移动还是点击
     */
    private int touchSlop;
    private Paint paint;

    public YSwitch(Context context) {
        this(context, null);
    }

    public YSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // TypedArray values are read by their index within the YSwitch styleable array, so
        // changing the order of its declared attributes changes what each index reads.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.YSwitch);
        if (array != null) {
            thumbMargin = array.getDimension(1, 0);
            checked = array.getBoolean(0, false);
            // The casts throw ClassCastException if an attribute holds a drawable that is not a
            // BitmapDrawable.
            trackOff = (BitmapDrawable) array.getDrawable(4);
            trackOn = (BitmapDrawable) array.getDrawable(5);
            thumbOff = (BitmapDrawable) array.getDrawable(2);
            thumbOn = (BitmapDrawable) array.getDrawable(3);
            array.recycle();
        }
        // Construction fails unless all four images are given, because sizing and drawing depend
        // on each of them.
        if (trackOff == null || trackOn == null || thumbOff == null || thumbOn == null) {
            throw new InvalidParameterException("track or thumb can't be null");
        }
        paint=new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        width = trackOff.getIntrinsicWidth();
        height = trackOff.getIntrinsicHeight();

        // Both rest positions use the off thumb's size, and the on thumb is drawn at the same
        // coordinates.
        thumbHeight = thumbOff.getIntrinsicHeight();
        thumbWidth = thumbOff.getIntrinsicWidth();

        // The thumb is centred vertically; for example, a track 30 high and a thumb 24 high give
        // thumbY 3.
        thumbY = (height - thumbHeight) / 2;
        uncheckedX = (int) thumbMargin;
        checkedX = (int) (width - thumbMargin - thumbWidth);

        thumbX = checked ? checkedX : uncheckedX;
        scroller = new Scroller(getContext());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored, so the view is always exactly the off track's
        // size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // During a slide, checked still holds the old state, so the old images are drawn until the
        // thumb stops.
        Bitmap track = checked ? trackOn.getBitmap() : trackOff.getBitmap();
        Bitmap thumb = checked ? thumbOn.getBitmap() : thumbOff.getBitmap();
        canvas.drawBitmap(track, 0, 0, paint);
        canvas.drawBitmap(thumb, thumbX, thumbY, paint);
    }

    /**
     * Moves the thumb from its current thumbX to the opposite end. With a track 100 wide, margin 4
     * and thumb 40, checkedX is 56 and uncheckedX is 4, so from rest dx is -52 when checked and
     * +52 when not.
     */
    private void startAnimation() {

        // A second toggle during a slide aborts it and flips checked at once, so the new slide
        // heads back from the current thumbX. toggling stays true, so checked flips again when
        // that slide ends; two quick toggles therefore end in the starting state.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            checked = !checked;
        }
        int dx;
        if (checked) {
            dx = uncheckedX - thumbX;
        } else {
            dx = checkedX - thumbX;
        }
        scroller.startScroll(thumbX, thumbY, dx, 0);
        // invalidate leads to a redraw, and that redraw calls computeScroll, which drives the
        // frames.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            thumbX = scroller.getCurrX();
            invalidate();
        } else {
            // computeScroll also runs on redraws when nothing is moving, so toggling limits the
            // flip to once per slide.
            if (toggling) {
                checked = !checked;
                toggling = false;
            }
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheck(boolean check) {
        // This is compared against checked, which holds the old value while a slide runs.
        if (check != checked) {
            toggle();
        }
    }

    public void toggle() {
        toggling = true;
        startAnimation();
    }

    static class SavedState extends BaseSavedState {
        /**
         * Holds 1 for checked and 0 otherwise, written to the parcel as an int.
         */
        int checked;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            checked = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked);
        }

        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.checked = checked ? 1 : 0;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        checked = ss.checked == 1;
        // keep the thumb in line with the restored state
        thumbX = checked ? checkedX : uncheckedX;
    }
}
