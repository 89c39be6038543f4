/*
 * Binds the listview RecyclerView into ConsultPatientListActivity.recyclerView after the toolbar
 * base binding and nulls it in unbind. A missing view, or one that is not a RecyclerView, throws
 * at bind time.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ConsultPatientListActivity_ViewBinding<T extends ConsultPatientListActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ConsultPatientListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied before super.unbind() so recyclerView can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.recyclerView = null;
    }
}
