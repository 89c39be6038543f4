/*
 * Binds TeamAddActivity's RecyclerView from the listview id with ButterKnife and clears it in
 * unbind(), each after the parent binding.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class TeamAddActivity_ViewBinding<T extends TeamAddActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public TeamAddActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if listview is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind().
    TeamAddActivity target = (TeamAddActivity) this.target;

    super.unbind();

    target.recyclerView = null;
  }
}
