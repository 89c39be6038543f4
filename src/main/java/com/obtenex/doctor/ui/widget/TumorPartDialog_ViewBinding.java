/*
 * Fills the dialog's cancel, confirm and name-field references from its layout, and nulls them on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type, so the layout
 * must contain all three. unbind may run only once; its state check throws on a repeat call.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class TumorPartDialog_ViewBinding<T extends TumorPartDialog> implements Unbinder {
    protected T target;

    @UiThread
    public TumorPartDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.etPartName = Utils.findRequiredViewAsType(source, R.id.et_part_name, "field 'etPartName'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCancel = null;
        target.tvSure = null;
        target.etPartName = null;

        this.target = null;
    }
}
