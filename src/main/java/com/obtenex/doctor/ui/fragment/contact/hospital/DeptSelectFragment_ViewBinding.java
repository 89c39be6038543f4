/*
 * Fills DeptSelectFragment's refresh layout and its left and right lists from the inflated layout,
 * throwing with the field name if an id is absent. unbind nulls all three fields and the stored
 * target.
 */
package com.obtenex.doctor.ui.fragment.contact.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class DeptSelectFragment_ViewBinding<T extends DeptSelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DeptSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerDept = Utils.findRequiredViewAsType(source, R.id.listleft, "field 'recyclerDept'", RecyclerView.class);
    target.recyclerSubDept = Utils.findRequiredViewAsType(source, R.id.listright, "field 'recyclerSubDept'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerDept = null;
    target.recyclerSubDept = null;

    this.target = null;
  }
}
