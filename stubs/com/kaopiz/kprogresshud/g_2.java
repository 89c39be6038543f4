// Stand-in for KProgressHUD under its scrambled name g_2: a(Context) create, a(b_2) setStyle, and the
// chained setters returning g_2; b_2 is the scrambled KProgressHUD.Style.
package com.kaopiz.kprogresshud;

import android.content.Context;

public class g_2 extends KProgressHUD {

    protected g_2(Context context) {
        super(context);
    }

    /** create(Context) */
    public static g_2 a(Context context) {
        return new g_2(context);
    }

    /** setStyle(Style) */
    public g_2 a(b_2 style) {
        setStyle(Style.valueOf(style.name()));
        return this;
    }

    @Override
    public g_2 a(boolean cancellable) {
        super.a(cancellable);
        return this;
    }

    @Override
    public g_2 b(int speed) {
        super.b(speed);
        return this;
    }

    @Override
    public g_2 a(float dimAmount) {
        super.a(dimAmount);
        return this;
    }

    public enum b_2 {
        SPIN_INDETERMINATE
    }
}
