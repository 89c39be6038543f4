/*
 * Looks up the exit, save and continue text views of SaveNoticeDialog by id and stores them in its
 * fields, and unbind sets them back to null. onCreate reaches this through ButterKnife.bind after
 * setting the layout.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class SaveNoticeDialog_ViewBinding<T extends SaveNoticeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SaveNoticeDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view isn't a TextView.
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExit = null;
    target.tvSave = null;
    target.tvContinue = null;

    this.target = null;
  }
}
