/*
 * Binds the two views MainActivity needs, by id from the given root view, and clears them on
 * unbind. A missing view, or one of the wrong type, fails in the constructor through
 * findRequiredViewAsType.
 */
package com.obtenex.doctor.ui.activity.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obtenex.doctor.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'viewPager'", ViewPager.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.navigationBar = null;

    this.target = null;
  }
}
