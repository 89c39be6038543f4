/*
 * Looks up the name, sex, age, id and phone text views and the next-step button of
 * PatientConfirmDialog by id, and stores them in its fields. unbind sets them all back to null.
 * The binding has to exist before bindPatientInfo writes to these views.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class PatientConfirmDialog_ViewBinding<T extends PatientConfirmDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PatientConfirmDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name appears in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; target is nulled at the end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvId = null;
    target.tvPhone = null;
    target.btnNext = null;

    this.target = null;
  }
}
