/*
 * Attaches ResumeActivity's seven profile views to its fields with ButterKnife and clears them in
 * unbind(), after the parent class's toolbar bindings in each case.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ResumeActivity_ViewBinding<T extends ResumeActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ResumeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Every lookup here is required: a missing id or a view that is not the stated class throws,
    // with the quoted field name in the message.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvTitle'", TextView.class);
    target.tvEditProf = Utils.findRequiredViewAsType(source, R.id.tv_edit_proficient, "field 'tvEditProf'", TextView.class);
    target.tvEditDesc = Utils.findRequiredViewAsType(source, R.id.tv_edit_desc, "field 'tvEditDesc'", TextView.class);
    // etProficient and etDesc are looked up as TextView, so any TextView subclass in the layout
    // satisfies the type check.
    target.etProficient = Utils.findRequiredViewAsType(source, R.id.et_proficient, "field 'etProficient'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the seven fields are cleared through a local rather than
    // this.target.
    ResumeActivity target = (ResumeActivity) this.target;

    super.unbind();

    target.ivThumb = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvEditProf = null;
    target.tvEditDesc = null;
    target.etProficient = null;
    target.etDesc = null;
  }
}
