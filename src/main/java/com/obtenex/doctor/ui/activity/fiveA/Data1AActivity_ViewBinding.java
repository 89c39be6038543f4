/*
 * Binds three required views to the activity's fields on construction: the SwipeRefreshLayout
 * swipelayout, the RecyclerView listview and the TextView tv_add. Each lookup is type-checked, so
 * a missing or mistyped view fails at construction. unbind clears all three after the superclass
 * unbind.
 */
package com.obtenex.doctor.ui.activity.fiveA;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class Data1AActivity_ViewBinding<T extends Data1AActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public Data1AActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.listview, "field 'recyclerView'", RecyclerView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        // Held locally because super.unbind() runs first and the fields are cleared only after it.
        T target = this.target;
        super.unbind();

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvAdd = null;
    }
}
