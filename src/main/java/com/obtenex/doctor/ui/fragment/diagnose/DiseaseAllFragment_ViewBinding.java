/*
 * Connects each of DiseaseAllFragment's seven bound view fields to its view, found by id in the
 * given source view, and clears them all on unbind. The constructor is marked for the UI thread.
 * unbind works once, because a second call finds target cleared and throws IllegalStateException.
 */
package com.obtenex.doctor.ui.fragment.diagnose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class DiseaseAllFragment_ViewBinding<T extends DiseaseAllFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public DiseaseAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'expandableListView'", ExpandableListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.selContainer = Utils.findRequiredViewAsType(source, R.id.sel_container, "field 'selContainer'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.listview_search, "field 'searchListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the views, so the fields must not be
    // used after unbind.
    target.expandableListView = null;
    target.swipeRefreshLayout = null;
    target.selContainer = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.searchListView = null;

    this.target = null;
  }
}
