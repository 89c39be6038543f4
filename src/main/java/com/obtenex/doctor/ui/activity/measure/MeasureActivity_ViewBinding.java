/*
 * Adds MeasureActivity's refresh layout, list view and new-measure text view to the toolbar
 * activity's bindings. The superclass constructor runs first, then the three lookups by id within
 * source; any missing or mistyped view throws there. unbind lets the superclass clear its views,
 * then nulls these three fields.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class MeasureActivity_ViewBinding<T extends MeasureActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public MeasureActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    // tv_new_measure must be a TextView in the layout, or binding fails before init runs.
    target.tvNewMeasure = Utils.findRequiredViewAsType(source, R.id.tv_new_measure, "field 'tvNewMeasure'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), which may clear this.target. The local copy still
    // lets this class null its own three fields.
    T target = this.target;
    super.unbind();

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvNewMeasure = null;
  }
}
