/*
 * Assigns the five HospitalHomeActivity view fields from their layout ids once the parent binding
 * has run, and nulls them again on unbind. Each lookup requires a view of the declared type under
 * that id and names the field in its error otherwise, so renaming an id in the layout means
 * changing it here as well.
 */
package com.obtenex.doctor.ui.activity.contact.hospital;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class HospitalHomeActivity_ViewBinding<T extends HospitalHomeActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public HospitalHomeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_hosp_desc, "field 'tvDesc'", TextView.class);
    target.tvDeptDoctor = Utils.findRequiredViewAsType(source, R.id.tv_dept_doctor, "field 'tvDeptDoctor'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind runs, so the fields below can still be
    // cleared even if the parent resets its own reference.
    T target = this.target;
    super.unbind();

    // Clearing the fields drops the activity's references to the views once binding ends.
    target.ivLogo = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvDesc = null;
    target.tvDeptDoctor = null;
  }
}
