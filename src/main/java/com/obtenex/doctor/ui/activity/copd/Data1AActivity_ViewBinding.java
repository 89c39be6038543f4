/*
 * Attaches Data1AActivity's swipe layout, list and add button to its fields after the base binding
 * runs, and clears them on unbind.
 */
package com.obtenex.doctor.ui.activity.copd;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class Data1AActivity_ViewBinding<T extends Data1AActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public Data1AActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws IllegalStateException when its id is missing from the layout. Direct
        // field assignment is why these fields are not private.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // The fields are nulled after super.unbind(), which drops the activity's references to
        // these views.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvAdd = null;
    }
}
