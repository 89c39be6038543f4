/*
 * Links BTDevListDialog's view fields to the views in a layout. The constructor looks up each
 * required view by id in source and assigns it to the matching field of target. unbind clears
 * those fields so the dialog no longer holds its views.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class BTDevListDialog_ViewBinding<T extends BTDevListDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BTDevListDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIgnore = null;
    target.tvConnect = null;
    target.recyclerView = null;

    this.target = null;
  }
}
