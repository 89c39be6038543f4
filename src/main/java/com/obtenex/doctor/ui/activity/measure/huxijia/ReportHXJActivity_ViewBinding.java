/*
 * Connects ReportHXJActivity's four fields (the web view, swipe-refresh layout, state controller
 * and print button) to the inflated layout after the web base binding has run. Each lookup fails
 * when the id is missing or has the wrong type. unbind calls the base first, then clears the four
 * fields.
 */
package com.obtenex.doctor.ui.activity.measure.huxijia;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.BaseWebActivity_ViewBinding;

import yiliao.com.uilib.xstatecontroller.XStateController;

public class ReportHXJActivity_ViewBinding<T extends ReportHXJActivity> extends
    BaseWebActivity_ViewBinding<T> {
    @UiThread
    public ReportHXJActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XStateController.class);
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, so the fields can still be nulled after the base
        // binding releases its reference.
        T target = this.target;
        super.unbind();

        target.webView = null;
        target.swipeRefreshLayout = null;
        target.contentLayout = null;
        target.tvPrint = null;
    }
}
