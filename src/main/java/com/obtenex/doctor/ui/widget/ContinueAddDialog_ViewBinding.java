/*
 * Links ContinueAddDialog's two labels to views in a layout. The constructor finds each one by id
 * in source and stores it on target; unbind clears the fields and then target.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class ContinueAddDialog_ViewBinding<T extends ContinueAddDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ContinueAddDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a TextView.
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContinue = null;
    target.tvPatient = null;

    this.target = null;
  }
}
