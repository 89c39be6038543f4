/*
 * Assigns the ten CreatePatientActivity view fields from their layout ids once the parent binding
 * has run, and nulls them on unbind. Each lookup requires a view of the declared type under that
 * id and names the field in its error otherwise. Some ids differ from the field names: btn_man
 * fills tvMan, btn_female fills tvWoman and sure fills tvDone, so renaming either side means
 * updating this mapping.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class CreatePatientActivity_ViewBinding<T extends CreatePatientActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public CreatePatientActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The four inputs are bound as EditText, so those layout views must be EditText or a subclass.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthDay'", TextView.class);
    // The gender buttons are bound as TextView, so the layout views behind btn_man and btn_female
    // must be TextView or a subclass of it.
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.btn_man, "field 'tvMan'", TextView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.btn_female, "field 'tvWoman'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.sure, "field 'tvDone'", TextView.class);
    target.tvHTitle = Utils.findRequiredViewAsType(source, R.id.tv_height_title, "field 'tvHTitle'", TextView.class);
    target.tvWTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'tvWTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind runs, so the fields below can still be
    // cleared even if the parent resets its own reference.
    T target = this.target;
    super.unbind();

    // Clearing every bound field drops the activity's references to the form's views after
    // unbinding.
    target.etPhone = null;
    target.etName = null;
    target.etHeight = null;
    target.etWeight = null;
    target.tvBirthDay = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.tvDone = null;
    target.tvHTitle = null;
    target.tvWTitle = null;
  }
}
