/*
 * Fills DataUploadActivity's recyclerView, tvCheckTime and tvSave from the ids recycleView,
 * tv_check_time and tv_save once the parent binding has run. On unbind it nulls them after the
 * parent has cleared its own fields. Each lookup is required, so a missing view or a view of the
 * wrong class throws while binding.
 */
package com.obtenex.doctor.ui.activity.osahs;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class DataUploadActivity_ViewBinding<T extends DataUploadActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public DataUploadActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.tvCheckTime = null;
    target.tvSave = null;
  }
}
