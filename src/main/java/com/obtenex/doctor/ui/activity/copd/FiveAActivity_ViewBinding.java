/*
 * Looks up three views of the activity's layout by id and stores them in its fields, after the
 * superclass binding has done its part; unbind clears the fields again.
 */
package com.obtenex.doctor.ui.activity.copd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

import yiliao.com.uilib.xstatecontroller.XStateController;

public class FiveAActivity_ViewBinding<T extends FiveAActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public FiveAActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view is
    // of another type.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvAdd'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XStateController.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), because that call can clear this binding's target
    // field.
    T target = this.target;

    super.unbind();

    target.tvAdd = null;
    target.contentLayout = null;
    target.frameLayout = null;
  }
}
