/*
 * Binds a BaseSearchActivity's search field and cancel text after the BasePageActivity binding,
 * and nulls them on unbind so the activity keeps no view references.
 */
package com.obtenex.doctor.ui.activity.contact.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.BasePageActivity_ViewBinding;

public class BaseSearchActivity_ViewBinding<T extends BaseSearchActivity> extends BasePageActivity_ViewBinding<T> {
  @UiThread
  public BaseSearchActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, so both fields can still be cleared even if the parent drops its
    // target.
    T target = this.target;
    super.unbind();

    target.etSearch = null;
    target.tvCancel = null;
  }
}
