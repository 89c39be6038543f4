/*
 * Binds SearchActivity's category links, search box and top bar on top of the BaseSearchActivity
 * binding, and clears them on unbind. Because every lookup is required, the activity_search layout
 * must carry all five of these ids as well as the ones the base bindings need.
 */
package com.obtenex.doctor.ui.activity.contact.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseSearchActivity_ViewBinding<T> {
  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tvExpert'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind, which nulls the base search views, so these five fields can
    // still be cleared afterward.
    T target = this.target;
    super.unbind();

    target.tvPatient = null;
    target.tvDoctor = null;
    target.tvExpert = null;
    target.tvSearch = null;
    target.layoutTop = null;
  }
}
