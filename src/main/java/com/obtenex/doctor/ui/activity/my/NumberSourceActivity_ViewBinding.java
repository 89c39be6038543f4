/*
 * Wires the count page's two digit wheels and its save text. The constructor runs the base
 * binding, then looks up num1, num2 and tv_save in the source view as WheelView, WheelView and
 * TextView, throwing if any is missing. unbind runs the base unbind first and then clears all
 * three fields.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

import yiliao.com.uilib.wheelview.WheelView;

public class NumberSourceActivity_ViewBinding<T extends NumberSourceActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public NumberSourceActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.wheelTen = Utils.findRequiredViewAsType(source, R.id.num1, "field 'wheelTen'", WheelView.class);
    target.wheelDigital = Utils.findRequiredViewAsType(source, R.id.num2, "field 'wheelDigital'", WheelView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'btnSave'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.wheelTen = null;
    target.wheelDigital = null;
    target.btnSave = null;
  }
}
