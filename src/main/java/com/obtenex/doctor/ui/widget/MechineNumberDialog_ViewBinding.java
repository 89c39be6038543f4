/*
 * Fills MechineNumberDialog's etNumber and btnBind from ids et_number and btn_bind with type
 * checks. unbind releases both fields and the target, and throws if the bindings were already
 * cleared.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class MechineNumberDialog_ViewBinding<T extends MechineNumberDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MechineNumberDialog_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup fails at once, naming the field, when its view is missing, rather than leaving a
    // null for onClick to hit later.
    target.etNumber = Utils.findRequiredViewAsType(view, R.id.et_number, "field 'etNumber'", EditText.class);
    target.btnBind = Utils.findRequiredViewAsType(view, R.id.btn_bind, "field 'btnBind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNumber = null;
    target.btnBind = null;
    this.target = null;
  }
}
