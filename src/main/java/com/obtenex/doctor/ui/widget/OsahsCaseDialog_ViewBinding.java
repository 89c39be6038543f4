/*
 * Assigns OsahsCaseDialog's tvTime, btnCancel and btnOK from ids tv_time, btn_cancel and btn_ok,
 * each checked for its widget type. unbind nulls all three and then target, so a second unbind
 * throws.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class OsahsCaseDialog_ViewBinding<T extends OsahsCaseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public OsahsCaseDialog_ViewBinding(T target, View view) {
    this.target = target;

    // The dialog's onClick tells these views apart by the same ids, so the ids here and there must
    // match.
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOK = Utils.findRequiredViewAsType(view, R.id.btn_ok, "field 'btnOK'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.btnCancel = null;
    target.btnOK = null;
    this.target = null;
  }
}
