/*
 * Binds DoctorHomeActivity's view fields for ButterKnife. The constructor first lets the
 * superclass bind its own views, then looks up each field's id in the source view and assigns the
 * result straight to the public field. unbind reverses this by clearing every field, so the
 * activity no longer holds the views.
 */
package com.obtenex.doctor.ui.activity.contact.doctor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class DoctorHomeActivity_ViewBinding<T extends DoctorHomeActivity> extends SimepleToolbarActivity_ViewBinding<T> {

  @UiThread public DoctorHomeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // the view is not of the expected class, so the layout and the field types must match.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDepartment'", TextView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodat_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvReqConsult = Utils.findRequiredViewAsType(source, R.id.req_consult, "field 'tvReqConsult'", TextView.class);
    target.tvReqReferral = Utils.findRequiredViewAsType(source, R.id.req_referral, "field 'tvReqReferral'", TextView.class);
  }

  @Override public void unbind() {
    // The target is read into a local before the superclass unbind runs, so the fields below can
    // still be cleared afterward.
    T target = this.target;
    super.unbind();

    target.ivThumb = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvDepartment = null;
    target.tvGoodTitle = null;
    target.tvGoodContent = null;
    target.tvDesc = null;
    target.tvReqConsult = null;
    target.tvReqReferral = null;
  }
}
