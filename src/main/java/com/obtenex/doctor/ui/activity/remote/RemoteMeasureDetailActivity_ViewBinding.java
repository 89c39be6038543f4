/*
 * Binds the ten views of RemoteMeasureDetailActivity on top of the base toolbar bindings and nulls
 * them all on unbind; each layout id maps to one public field.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class RemoteMeasureDetailActivity_ViewBinding<T extends RemoteMeasureDetailActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public RemoteMeasureDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws when its id is missing from the layout or the view is not of the
        // stated class, so all ten ids are required; create_time is the only id without the tv_
        // prefix, and layout_start_measure maps to a LinearLayout rather than a TextView.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvMeasureItem = Utils.findRequiredViewAsType(source, R.id.tv_measure_item, "field 'tvMeasureItem'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReq = Utils.findRequiredViewAsType(source, R.id.tv_req, "field 'tvReq'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvStartMeasure = Utils.findRequiredViewAsType(source, R.id.tv_start_measure, "field 'tvStartMeasure'", TextView.class);
        target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start_measure, "field 'layoutStart'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), keeping the reference for the
        // nulling below whatever the base does with its stored target.
        T target = this.target;

        super.unbind();

        // Nulling the fields drops this object's references to views of the finished layout.
        target.tvState = null;
        target.tvMeasureItem = null;
        target.tvCreateTime = null;
        target.tvPatient = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvReq = null;
        target.tvResult = null;
        target.tvStartMeasure = null;
        target.layoutStart = null;
    }
}
