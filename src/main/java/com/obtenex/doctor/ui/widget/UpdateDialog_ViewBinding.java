/*
 * Fills the dialog's OK, cancel and message references from its layout, and nulls them on unbind.
 * Each lookup throws if the id is missing or the view is not a TextView. unbind throws when called
 * a second time, since target is cleared at its end.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
    protected T target;

    @UiThread
    public UpdateDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnSure'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnSure = null;
        target.btnCancel = null;
        target.tvDesc = null;

        this.target = null;
    }
}
