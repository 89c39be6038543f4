/*
 * ButterKnife-style binding for BaseWebActivity. The constructor fills the toolbar, title,
 * WebView, refresh layout and state controller fields from the inflated layout. unbind() nulls
 * them, and it can run only once. BasePageActivity_ViewBinding follows the same pattern with its
 * own two fields.
 */
package com.obtenex.doctor.ui.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

import yiliao.com.uilib.xstatecontroller.XStateController;

/**
 * Writes five views found by id in source into the target's fields. They stay set until unbind() clears
 * them.
 */
public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view has another type. The
    // string names the field in that error, so a layout lacking any one of these ids fails at bind
    // time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XStateController.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second call throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolbar = null;
    target.webView = null;
    target.swipeRefreshLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
