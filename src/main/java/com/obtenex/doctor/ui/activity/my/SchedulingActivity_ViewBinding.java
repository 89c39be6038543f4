/*
 * Binds SchedulingActivity's week and month RecyclerViews with ButterKnife after the parent's
 * toolbar bindings, and nulls both in unbind().
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class SchedulingActivity_ViewBinding<T extends SchedulingActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public SchedulingActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Both ids are required; a missing view or one that is not a RecyclerView throws, naming the
    // quoted field.
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycleView_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewMonth = Utils.findRequiredViewAsType(source, R.id.recycleView_month, "field 'recyclerViewMonth'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the two fields are cleared via a local.
    SchedulingActivity target = (SchedulingActivity) this.target;

    super.unbind();

    target.recyclerViewWeek = null;
    target.recyclerViewMonth = null;
  }
}
