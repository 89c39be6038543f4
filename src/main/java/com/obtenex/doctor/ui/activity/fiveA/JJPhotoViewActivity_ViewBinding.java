/*
 * Binds JJPhotoViewActivity's view with Butter Knife. The superclass binds first, then the
 * constructor assigns the HackyViewPager found by id. unbind clears that field after the
 * superclass unbinds.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.HackyViewPager;

public class JJPhotoViewActivity_ViewBinding<T extends JJPhotoViewActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @UiThread
  public JJPhotoViewActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if view_pager is missing from the layout or is not a HackyViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.viewPager = null;
  }
}
