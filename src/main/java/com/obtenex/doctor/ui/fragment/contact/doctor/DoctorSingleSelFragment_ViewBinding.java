/*
 * Fills DoctorSingleSelFragment's list and refresh-layout fields from the inflated layout, failing
 * with an exception that names the field if either id is absent. unbind nulls both fields and the
 * stored target.
 */
package com.obtenex.doctor.ui.fragment.contact.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class DoctorSingleSelFragment_ViewBinding<T extends DoctorSingleSelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorSingleSelFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
