/*
 * Binds the patient fragment's view fields to views in its inflated layout and clears them again
 * on unbind. The constructor looks up each id in source and casts it to the field's type, failing
 * with the quoted field name if a view is missing or has another class. unbind nulls the same
 * eleven fields and then the target, so a second call throws.
 */
package com.obtenex.doctor.ui.fragment.contact.patient;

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

import yiliao.com.uilib.quicksidebar.QuickSideBarView;

/**
 * T lets a subclass of PatientSelFragment reuse this binding for the inherited fields.
 */
public class PatientSelFragment_ViewBinding<T extends PatientSelFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread; source must be the root view that contains every id below.
   */
  @UiThread
  public PatientSelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that message.
    target.layoutBarFake = Utils.findRequiredViewAsType(source, R.id.layout_search_bar_fake, "field 'layoutBarFake'", LinearLayout.class);
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_search_bar, "field 'layoutBar'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.sideBarView = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBarView'", QuickSideBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycleView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.swipeRefreshLayoutSearch = Utils.findRequiredViewAsType(source, R.id.swipelayout_search, "field 'swipeRefreshLayoutSearch'", SwipeRefreshLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields removes the fragment's references to these views.
    target.layoutBarFake = null;
    target.layoutBar = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.layoutContent = null;
    target.sideBarView = null;
    target.etSearch = null;
    target.recyclerViewSearch = null;
    target.swipeRefreshLayoutSearch = null;
    target.tvCancel = null;

    this.target = null;
  }
}
