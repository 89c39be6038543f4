/*
 * Wires the head-portrait page's image view. The constructor runs the base binding, then finds
 * iv_head in the source view as an ImageView and stores it in ivHead; unbind runs the base unbind
 * and then clears that field.
 */
package com.obtenex.doctor.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class HeadPortraitActivity_ViewBinding<T extends HeadPortraitActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public HeadPortraitActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.ivHead = null;
  }
}
