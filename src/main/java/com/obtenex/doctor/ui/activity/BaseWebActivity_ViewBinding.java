package com.obtenex.doctor.ui.activity;

import android.support.annotation.an;
import android.support.annotation.i_2;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.obtenex.doctor.R;

import yiliao.com.uilib.xstatecontroller.XStateController;

/**
 * Writes five views found by id in source into the target's fields. They stay set until a() clears
 * them.
 */
public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
  protected T target;

  @an
  public BaseWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = e_2.b(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.toolbar = e_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = e_2.b(source, R.id.webView, "field 'webView'", WebView.class);
    target.swipeRefreshLayout = e_2.b(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentLayout = e_2.b(source, R.id.contentLayout, "field 'contentLayout'", XStateController.class);
  }

  @i_2
  @Override
  public void a() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null. Later callbacks must check them, as the
    // contentLayout and webView checks do.
    target.tvTitle = null;
    target.toolbar = null;
    target.webView = null;
    target.swipeRefreshLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
