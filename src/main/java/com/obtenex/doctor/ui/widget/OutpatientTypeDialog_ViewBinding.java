/*
 * Looks up the five views of OutpatientTypeDialog by id in the given root view and stores them in
 * the dialog's public fields. unbind sets them back to null. Binding has to happen before initView
 * attaches click listeners to these fields.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class OutpatientTypeDialog_ViewBinding<T extends OutpatientTypeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public OutpatientTypeDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view isn't a TextView; the
    // quoted text names the field in the error.
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_dutype_g, "field 'tvNormal'", TextView.class);
    target.tvEt = Utils.findRequiredViewAsType(source, R.id.tv_dutype_et, "field 'tvEt'", TextView.class);
    target.tvReg = Utils.findRequiredViewAsType(source, R.id.tv_dutype_reg, "field 'tvReg'", TextView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_dutype_none, "field 'tvNone'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNormal = null;
    target.tvEt = null;
    target.tvReg = null;
    target.tvNone = null;
    target.tvCancel = null;

    this.target = null;
  }
}
