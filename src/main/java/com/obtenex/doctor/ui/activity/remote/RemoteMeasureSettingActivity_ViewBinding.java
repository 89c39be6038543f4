/*
 * Binds RemoteMeasureSettingActivity's recycler and send button after the base bindings and nulls
 * them on unbind.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class RemoteMeasureSettingActivity_ViewBinding<T extends RemoteMeasureSettingActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public RemoteMeasureSettingActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The recycler uses the same listview id as the expandable list in MeasureItemSelActivity,
        // so which view it finds depends only on the inflated layout; either id missing throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recyclerView = null;
        target.tvSend = null;
    }
}
