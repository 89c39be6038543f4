/*
 * Fills in the two list views of BasePageActivity by id after the superclass binding has run in
 * its constructor, and nulls them again on unbind.
 */
package com.obtenex.doctor.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class BasePageActivity_ViewBinding<T extends BasePageActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public BasePageActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the view is absent or has another type. The quoted field name appears
    // in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the two fields can still be cleared once the
    // superclass binding has finished.
    T target = this.target;
    super.unbind();

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
