/*
 * Fills the dialog's tvFilter and tvFiveA from ids shaicha and fivea, failing if either view is
 * absent or not a TextView. unbind clears both fields and then target, so calling it a second time
 * throws.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class FiveAorFilterDialog_ViewBinding<T extends FiveAorFilterDialog> implements Unbinder {
  protected T target;

  @UiThread
  public FiveAorFilterDialog_ViewBinding(T target, View view) {
    this.target = target;

    target.tvFilter = Utils.findRequiredViewAsType(view, R.id.shaicha, "field 'tvFilter'", TextView.class);
    target.tvFiveA = Utils.findRequiredViewAsType(view, R.id.fivea, "field 'tvFiveA'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind once target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFilter = null;
    target.tvFiveA = null;
    this.target = null;
  }
}
