/*
 * Looks up a ReferralFragment's swipe layout and RecyclerView in its inflated view and stores them
 * in the fragment's public fields. Both ids are required, so binding fails on a layout that lacks
 * either one or holds the wrong view type. unbind nulls the fields and its own target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.obtenex.doctor.ui.fragment.referral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class ReferralFragment_ViewBinding<T extends ReferralFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ReferralFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
