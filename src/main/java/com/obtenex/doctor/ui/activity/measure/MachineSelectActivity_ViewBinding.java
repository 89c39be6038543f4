/*
 * Extends the toolbar activity's bindings with MachineSelectActivity's refresh layout and list
 * view. The superclass constructor binds its views first, then the two lookups run; a missing id
 * or a wrong type throws there. unbind clears the superclass views first, then these two fields.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class MachineSelectActivity_ViewBinding<T extends MachineSelectActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public MachineSelectActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Both ids are looked up inside source, the root view passed in.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), which may clear this.target. The local copy still
    // lets this class null its own fields.
    T target = this.target;
    super.unbind();

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
