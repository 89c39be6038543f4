/*
 * Binds the seven views of the modify page to ModifyActivity's fields. The constructor lets the
 * base binding run first, then looks each id up in the source view and casts it to the declared
 * widget type. unbind runs the base unbind and then sets all seven fields back to null, so the
 * activity keeps no view references.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ModifyActivity_ViewBinding<T extends ModifyActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public ModifyActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws, naming the field, when an id is missing from the inflated
    // layout, so every id below must exist there.
    target.layoutValue = Utils.findRequiredViewAsType(source, R.id.layout_value, "field 'layoutValue'", LinearLayout.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.tvUnite = Utils.findRequiredViewAsType(source, R.id.tv_unite, "field 'tvUnite'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The id layout_sel is bound as a RadioGroup, so that layout element must be one or the typed
    // lookup fails.
    target.groupSex = Utils.findRequiredViewAsType(source, R.id.layout_sel, "field 'groupSex'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // The local target is used here, after the base unbind, so these fields are cleared on the
    // same activity.
    target.layoutValue = null;
    target.etValue = null;
    target.tvUnite = null;
    target.etContent = null;
    target.groupSex = null;
    target.rbMan = null;
    target.rbWoman = null;
  }
}
