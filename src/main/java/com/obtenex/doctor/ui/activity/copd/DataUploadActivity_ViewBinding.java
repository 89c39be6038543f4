/*
 * Attaches DataUploadActivity's attachment list, check-time text and save button to its fields
 * after the base binding runs, and clears them on unbind.
 */
package com.obtenex.doctor.ui.activity.copd;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class DataUploadActivity_ViewBinding<T extends DataUploadActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public DataUploadActivity_ViewBinding(T target, View source) {
        super(target, source);

        // A missing id throws IllegalStateException. tvSave is package-private so this
        // same-package class can assign it directly.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Cleared only after super.unbind(), so the base class releases its own views first.
        target.recyclerView = null;
        target.tvCheckTime = null;
        target.tvSave = null;
    }
}
