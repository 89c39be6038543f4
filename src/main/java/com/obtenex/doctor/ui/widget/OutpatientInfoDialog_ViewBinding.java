/*
 * Looks up the four views of OutpatientInfoDialog by id in the given root view and stores them in
 * the dialog's fields, and unbind clears them again. The constructor has to run against the
 * inflated layout before the dialog reads those fields.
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

public class OutpatientInfoDialog_ViewBinding<T extends OutpatientInfoDialog> implements Unbinder {
  protected T target;

  @UiThread
  public OutpatientInfoDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_dutype, "field 'tvType'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_reg_price, "field 'etPrice'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_reg_addr, "field 'etAddr'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because it nulls target and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.etPrice = null;
    target.etAddr = null;
    target.btnSure = null;

    this.target = null;
  }
}
