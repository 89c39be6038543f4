/*
 * Connects CasePhotoViewActivity's viewPager field to the view with id view_pager after the parent
 * binding has done its own fields, and clears it again on unbind. The lookup is required, so a
 * missing view, or one that is not a HackyViewPager, throws while binding.
 */
package com.obtenex.doctor.ui.activity.osahs;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.HackyViewPager;

public class CasePhotoViewActivity_ViewBinding<T extends CasePhotoViewActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public CasePhotoViewActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.viewPager = null;
  }
}
