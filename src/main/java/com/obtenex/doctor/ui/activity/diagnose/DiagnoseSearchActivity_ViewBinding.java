/*
 * Binds DiagnoseSearchActivity's recyclerView and etSearch fields to R.id.listview and
 * R.id.et_search inside the source view, after the superclass binds its own views, and sets both
 * fields to null in unbind.
 */
package com.obtenex.doctor.ui.activity.diagnose;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class DiagnoseSearchActivity_ViewBinding<T extends DiagnoseSearchActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public DiagnoseSearchActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws at bind time if its view is absent or of another type, and puts the
        // quoted field name in the error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so the fields below are cleared through that
        // reference whatever super.unbind does.
        T target = this.target;

        super.unbind();

        target.recyclerView = null;
        target.etSearch = null;
    }
}
