/*
 * Binds the tvComplete view of SuggestSuccessActivity by layout ID after the base binding runs,
 * and clears it in unbind(). The lookup throws if the ID is missing or the view is not a TextView.
 * The click subscription in SuggestSuccessActivity needs this field set before initData runs.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class SuggestSuccessActivity_ViewBinding<T extends SuggestSuccessActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public SuggestSuccessActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestSuccessActivity target = this.target;

    super.unbind();

    target.tvComplete = null;
  }
}
