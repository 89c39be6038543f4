/*
 * Looks up the doctor's thumbnail, name, job title, department, hospital and specialty text, plus
 * the schedule list, in the given root view and assigns them to a ReferralDoctorActivity. The
 * lookup fails with an error when the layout lacks any of these ids or the view has a different
 * type. On unbind, the parent binding unbinds first, and then all seven fields are set to null.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ReferralDoctorActivity_ViewBinding<T extends ReferralDoctorActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ReferralDoctorActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each quoted field name is the label used in the error raised when its id is missing from the
    // layout.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDepartment'", TextView.class);
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'tvHosp'", TextView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind(), so the seven fields are cleared through
    // a reference taken before the parent's unbind.
    T target = this.target;
    super.unbind();

    target.ivThumb = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvDepartment = null;
    target.tvHosp = null;
    target.tvGoodContent = null;
    target.recyclerView = null;
  }
}
