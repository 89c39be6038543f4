/*
 * Assigns InfoDialog's tvContent and btnOk from ids tv_content and btn_ok, checking each view's
 * type. unbind sets both fields back to null before clearing target.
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

public class InfoDialog_ViewBinding<T extends InfoDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InfoDialog_ViewBinding(T target, View view) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(view, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is null once the first call completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.btnOk = null;
    this.target = null;
  }
}
