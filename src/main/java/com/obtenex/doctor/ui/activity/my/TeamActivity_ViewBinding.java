/*
 * Binds TeamActivity's add-member row and member RecyclerView with ButterKnife after the parent
 * bindings, and clears both in unbind().
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class TeamActivity_ViewBinding<T extends TeamActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public TeamActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing id or a view of another class throws, naming the quoted field.
    target.addMember = Utils.findRequiredViewAsType(source, R.id.ll_add_member, "field 'addMember'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind() runs.
    TeamActivity target = (TeamActivity) this.target;

    super.unbind();

    target.addMember = null;
    target.recyclerView = null;
  }
}
