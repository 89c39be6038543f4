// Stand-in for KProgressHUD (kaopiz) as this project calls it: create, setStyle, setCancellable,
// setAnimationSpeed, setDimAmount, show, isShowing, dismiss. A dialog with a spinning arc on a dark rounded box.
package com.kaopiz.kprogresshud;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class KProgressHUD {
    private final Context context;
    private Dialog dialog;
    private boolean cancellable;
    private int speed = 1;
    private float dim;

    /**
     * Only SPIN_INDETERMINATE exists here; KProgressHUD also has determinate pie, annular and bar
     * styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    protected KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the indeterminate spinner exists, so every style shows it. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** One turn takes 1000 / speed ms. */
    public KProgressHUD setAnimationSpeed(int speed) {
        this.speed = Math.max(1, speed);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dim = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog = build();
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private Dialog build() {
        float dp = context.getResources().getDisplayMetrics().density;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout box = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, pad);
        Spinner spinner = new Spinner(context, 3 * dp);
        int size = (int) (40 * dp);
        box.addView(spinner, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        d.setContentView(box);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setDimAmount(dim);
        }
        d.setCancelable(cancellable);
        d.setCanceledOnTouchOutside(false);
        ObjectAnimator spin = ObjectAnimator.ofFloat(spinner, View.ROTATION, 0f, 360f);
        spin.setDuration(1000 / speed);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.start();
        spinner.animator = spin;
        return d;
    }

    private static class Spinner extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        ObjectAnimator animator;

        Spinner(Context context, float stroke) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(oval, 0, 270, false, paint);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (animator != null) {
                animator.cancel();
            }
        }
    }
}
