/*
 * Looks up the close button by id btn_close, failing if it is missing or not an ImageButton, and
 * assigns it to the dialog's package-private btnClose; unbind nulls that field and then target.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class MeasureStartNoticeDialog_ViewBinding<T extends MeasureStartNoticeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MeasureStartNoticeDialog_ViewBinding(T target, View view) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    this.target = null;
  }
}
