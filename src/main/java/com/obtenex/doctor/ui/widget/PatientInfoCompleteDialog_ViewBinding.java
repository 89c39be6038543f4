/*
 * Looks up the name and birthday texts, the height and weight fields and the four buttons of
 * PatientInfoCompleteDialog by id, and stores them in its fields. The dialog triggers this through
 * ButterKnife.bind in onCreate, right after setContentView, so every id must exist in
 * view_patient_complete. unbind sets all eight fields back to null and then drops target.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class PatientInfoCompleteDialog_ViewBinding<T extends PatientInfoCompleteDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PatientInfoCompleteDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view isn't of the given class, naming the
    // field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.btnMale = Utils.findRequiredViewAsType(source, R.id.btn_male, "field 'btnMale'", Button.class);
    target.btnFemale = Utils.findRequiredViewAsType(source, R.id.btn_female, "field 'btnFemale'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null after the first, so the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvBirthday = null;
    target.etHeight = null;
    target.etWeight = null;
    target.btnMale = null;
    target.btnFemale = null;
    target.btnCancel = null;
    target.btnSure = null;

    this.target = null;
  }
}
