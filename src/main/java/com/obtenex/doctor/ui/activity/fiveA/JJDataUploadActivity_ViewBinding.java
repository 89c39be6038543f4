/*
 * Binds JJDataUploadActivity's views with Butter Knife. The constructor lets the superclass bind
 * first, then assigns the list, check-time text, save button and time row by id. unbind clears
 * those four fields after the superclass unbinds.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class JJDataUploadActivity_ViewBinding<T extends JJDataUploadActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public JJDataUploadActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if its id is missing from the layout or the view there has another type.
    // The message names the field being bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is held in a local before super.unbind() runs, so these fields are nulled on
    // that same target.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.tvCheckTime = null;
    target.tvSave = null;
    target.layoutTime = null;
  }
}
