/*
 * Binds ConsultDetailActivity's six annotated TextView fields from the root view after the toolbar
 * base binding has run, and nulls them again in unbind. Each lookup is required, so a missing id
 * or a view of the wrong type throws at bind time, with the quoted field name in the message.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ConsultDetailActivity_ViewBinding<T extends ConsultDetailActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ConsultDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPatientProf = Utils.findRequiredViewAsType(source, R.id.tv_patient_profile, "field 'tvPatientProf'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
        target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind() runs, so the fields can still be
        // nulled afterwards.
        T target = this.target;
        super.unbind();

        target.tvStatus = null;
        target.tvPatientProf = null;
        target.tvPatientName = null;
        target.tvNo = null;
        target.tvDiagnose = null;
        target.tvPurpose = null;
    }
}
