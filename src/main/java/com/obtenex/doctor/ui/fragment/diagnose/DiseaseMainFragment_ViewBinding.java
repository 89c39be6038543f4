/*
 * Connects DiseaseMainFragment's two bound fields, the expandable list and the swipe refresh
 * layout, to views found by id in the source view, and nulls them on unbind. Each lookup throws if
 * its view is missing or of another class.
 */
package com.obtenex.doctor.ui.fragment.diagnose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class DiseaseMainFragment_ViewBinding<T extends DiseaseMainFragment> implements Unbinder {
  /**
   * Nulled at the end of unbind, so a second unbind finds it null and throws
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public DiseaseMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when the view cannot be found or cast.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'expandableListView'", ExpandableListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableListView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
