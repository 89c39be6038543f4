/*
 * Assigns the dialog's confirm button from its layout and clears it again on unbind.
 * findRequiredViewAsType throws if the id is missing or the view is not a TextView, and a second
 * unbind throws.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class TimePointsSelDialog_ViewBinding<T extends TimePointsSelDialog> implements Unbinder {
    protected T target;

    @UiThread
    public TimePointsSelDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Local copy so that the null check and the clearing use the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSure = null;

        this.target = null;
    }
}
