/*
 * Links ConsultDescDialog's text box and its two labels to views in a layout. The constructor
 * finds each view by id in source and assigns it to target; unbind clears the fields and target.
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

public class ConsultDescDialog_ViewBinding<T extends ConsultDescDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultDescDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'btnCancel'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'btnSure'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because it sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etDesc = null;
    target.btnCancel = null;
    target.btnSure = null;

    this.target = null;
  }
}
