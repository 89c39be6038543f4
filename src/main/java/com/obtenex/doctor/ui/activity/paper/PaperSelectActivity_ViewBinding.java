/*
 * Looks up the swipe-refresh layout and the list inside the given root view and assigns them to a
 * PaperSelectActivity, then sets both fields to null on unbind, after the parent binding's own
 * unbind.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class PaperSelectActivity_ViewBinding<T extends PaperSelectActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public PaperSelectActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The quoted field name appears in the error ButterKnife raises when the id is missing from
    // the layout or the view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() runs, so clearing the fields below does
    // not depend on this.target after the parent's unbind.
    T target = this.target;
    super.unbind();

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
