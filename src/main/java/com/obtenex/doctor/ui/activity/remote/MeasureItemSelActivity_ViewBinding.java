/*
 * Binds MeasureItemSelActivity's list and refresh layout from the inflated view after the base
 * toolbar bindings, and clears them again on unbind.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class MeasureItemSelActivity_ViewBinding<T extends MeasureItemSelActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public MeasureItemSelActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain both ids.
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'expandableListView'", ExpandableListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is held in a local before super.unbind() so the fields can still be nulled
        // afterwards.
        T target = this.target;

        super.unbind();

        target.expandableListView = null;
        target.swipeRefreshLayout = null;
    }
}
