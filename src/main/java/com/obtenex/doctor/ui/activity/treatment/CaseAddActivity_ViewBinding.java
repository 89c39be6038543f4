/*
 * Binds CaseAddActivity's description field, attachment list, date label and date row to views
 * looked up by id after the base class's bindings, and nulls them again on unbind. A missing view,
 * or one of the wrong type, makes the lookup throw with the field named.
 */
package com.obtenex.doctor.ui.activity.treatment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class CaseAddActivity_ViewBinding<T extends CaseAddActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public CaseAddActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Taken before super.unbind, so the fields can still be cleared afterward whatever the
        // base cleanup does.
        CaseAddActivity target = (CaseAddActivity) this.target;

        super.unbind();

        target.etDesc = null;
        target.recyclerView = null;
        target.tvTime = null;
        target.layoutTime = null;
    }
}
