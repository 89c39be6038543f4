/*
 * Connects a PaperListFragment's swipe layout and list, found in its inflated view, to the
 * fragment's public fields, and disconnects them again. The constructor requires both ids, so
 * Utils.findRequiredViewAsType fails if either view is absent or has the wrong type. unbind nulls
 * the fields and its own target, which makes a second unbind throw IllegalStateException.
 */
package com.obtenex.doctor.ui.fragment.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class PaperListFragment_ViewBinding<T extends PaperListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PaperListFragment_ViewBinding(T target, View source) {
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
