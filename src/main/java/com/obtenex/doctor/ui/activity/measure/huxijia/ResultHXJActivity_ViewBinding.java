/*
 * Binds the list and the make-report text view of ResultHXJActivity after the base toolbar views,
 * and sets both fields back to null on unbind.
 */
package com.obtenex.doctor.ui.activity.measure.huxijia;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ResultHXJActivity_ViewBinding<T extends ResultHXJActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ResultHXJActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type. The quoted field name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
        target.tvMake = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'tvMake'", TextView.class);
    }

    @Override
    public void unbind() {
        ResultHXJActivity target = (ResultHXJActivity) this.target;
        super.unbind();

        target.recyclerView = null;
        target.tvMake = null;
    }
}
