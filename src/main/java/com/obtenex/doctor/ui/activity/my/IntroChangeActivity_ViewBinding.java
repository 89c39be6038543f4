/*
 * Wires the introduction page's edit box. The constructor runs the base binding, then finds
 * et_content in the source view as an EditText for etContent; unbind runs the base unbind and then
 * clears that field.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class IntroChangeActivity_ViewBinding<T extends IntroChangeActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public IntroChangeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.etContent = null;
  }
}
