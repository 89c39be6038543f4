/*
 * Connects DiagnoseAddActivity's recyclerView field to the R.id.listview view inside the given
 * source view, after the superclass binds its own views, and sets the field back to null in
 * unbind.
 */
package com.obtenex.doctor.ui.activity.diagnose;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class DiagnoseAddActivity_ViewBinding<T extends DiagnoseAddActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public DiagnoseAddActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Throws at bind time if the view is missing or is not a RecyclerView, and names the field
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.recyclerView = null;
    }
}
