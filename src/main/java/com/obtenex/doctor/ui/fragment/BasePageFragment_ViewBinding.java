/*
 * Binds the swipe layout and recycler view of a paged fragment by id, and nulls them again on
 * unbind. Subclass bindings call this constructor first and then add their own views.
 */
package com.obtenex.doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class BasePageFragment_ViewBinding<T extends BasePageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BasePageFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
