/*
 * Fills the ten view fields of HospitalSelectFragment from the inflated layout and nulls them
 * again on unbind. These cover the two search bars, the search trigger and cancel texts, the
 * input, and the main and search lists with their refresh layouts. Each lookup throws if its id is
 * absent, naming the field in the message. The generic parameter lets the same binding serve
 * subclasses of the fragment.
 */
package com.obtenex.doctor.ui.fragment.contact.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class HospitalSelectFragment_ViewBinding<T extends HospitalSelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every field is bound through a required lookup, so a layout missing any of these ids fails
    // at bind time rather than later at first use.
    target.layoutBarFake = Utils.findRequiredViewAsType(source, R.id.layout_search_bar_fake, "field 'layoutBarFake'", LinearLayout.class);
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_search_bar, "field 'layoutBar'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycleView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.swipeRefreshLayoutSearch = Utils.findRequiredViewAsType(source, R.id.swipelayout_search, "field 'swipeRefreshLayoutSearch'", SwipeRefreshLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the view hierarchy.
    target.layoutBarFake = null;
    target.layoutBar = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.layoutContent = null;
    target.etSearch = null;
    target.recyclerViewSearch = null;
    target.swipeRefreshLayoutSearch = null;
    target.tvCancel = null;

    this.target = null;
  }
}
