/*
 * Binds the patient edit screen's views into PatientModifyActivity fields after the parent toolbar
 * binding runs, and clears them again on unbind. It must run after the layout is inflated, since
 * every lookup is required.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class PatientModifyActivity_ViewBinding<T extends PatientModifyActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public PatientModifyActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the message names the field.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", ClearEditTextView.class);
    target.tvUnite = Utils.findRequiredViewAsType(source, R.id.tv_unite, "field 'tvUnite'", TextView.class);
    // The sex RadioGroup is looked up under layout_sel, not under an id that matches its field
    // name.
    target.groupSex = Utils.findRequiredViewAsType(source, R.id.layout_sel, "field 'groupSex'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so these fields can still be cleared even if the
    // parent drops its own reference.
    T target = this.target;
    super.unbind();

    target.etValue = null;
    target.tvUnite = null;
    target.groupSex = null;
    target.rbMan = null;
    target.rbWoman = null;
  }
}
