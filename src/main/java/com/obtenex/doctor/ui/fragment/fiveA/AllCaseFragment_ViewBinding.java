/*
 * Binds the ten view fields of an AllCaseFragment from its inflated layout and releases them on
 * unbind. Each lookup is required and typed, so a missing id or a view of another class fails at
 * bind time, and the message names the field. The binder holds the fragment in target only from
 * construction until unbind. It assigns the fields directly, which works because they are public
 * or package-private and this class is in the same package.
 */
package com.obtenex.doctor.ui.fragment.fiveA;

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

public class AllCaseFragment_ViewBinding<T extends AllCaseFragment> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread after inflation and only assigns fields; no listeners are added here.
     * The fragment's initData uses these views, so binding has to happen first.
     */
    @UiThread
    public AllCaseFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.layoutBarFake = Utils.findRequiredViewAsType(source, R.id.layout_search_bar_fake, "field 'layoutBarFake'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_search_bar, "field 'layoutBar'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycleView_search, "field 'recyclerViewSearch'", RecyclerView.class);
        target.swipeRefreshLayoutSearch = Utils.findRequiredViewAsType(source, R.id.swipelayout_search, "field 'swipeRefreshLayoutSearch'", SwipeRefreshLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the fragment's references to the old view tree, so those views
        // are not kept alive through the fragment.
        target.layoutBarFake = null;
        target.tvSearch = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.layoutContent = null;
        target.layoutBar = null;
        target.etSearch = null;
        target.recyclerViewSearch = null;
        target.swipeRefreshLayoutSearch = null;
        target.tvCancel = null;

        this.target = null;
    }
}
