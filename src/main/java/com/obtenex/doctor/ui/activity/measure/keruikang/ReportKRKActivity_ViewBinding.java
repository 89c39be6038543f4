/*
 * Binds the four report text views of ReportKRKActivity after the base toolbar views and sets them
 * back to null on unbind.
 */
package com.obtenex.doctor.ui.activity.measure.keruikang;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ReportKRKActivity_ViewBinding<T extends ReportKRKActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ReportKRKActivity_ViewBinding(T target, View source) {
        super(target, source);

        // A missing id or a view that is not a TextView throws here, with the quoted field name in
        // the message.
        target.tvSpo2 = Utils.findRequiredViewAsType(source, R.id.tv_spo2, "field 'tvSpo2'", TextView.class);
        target.tvPr = Utils.findRequiredViewAsType(source, R.id.tv_pr, "field 'tvPr'", TextView.class);
        target.tvPi = Utils.findRequiredViewAsType(source, R.id.tv_pi, "field 'tvPi'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the four fields can still be nulled afterwards.
        ReportKRKActivity target = (ReportKRKActivity) this.target;
        super.unbind();

        target.tvSpo2 = null;
        target.tvPr = null;
        target.tvPi = null;
        target.tvState = null;
    }
}
