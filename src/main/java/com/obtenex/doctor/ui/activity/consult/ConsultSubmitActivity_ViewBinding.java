/*
 * Binds a ConsultSubmitActivity's four views. After the parent binding runs, each view is looked
 * up by id in the source and stored, typed, in the matching field, and unbind() clears those
 * fields again. A missing or wrongly typed view makes the lookup throw.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ConsultSubmitActivity_ViewBinding<T extends ConsultSubmitActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ConsultSubmitActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFeet = Utils.findRequiredViewAsType(source, R.id.tv_feet, "field 'tvFeet'", TextView.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared after the parent has run.
    ConsultSubmitActivity target = (ConsultSubmitActivity) this.target;

    super.unbind();

    target.tvName = null;
    target.tvFeet = null;
    target.tvDiagnose = null;
    target.etPurpose = null;
  }
}
