/*
 * Binds the patient detail layout's views into PatientDetailActivity's fields when it is
 * constructed, and clears those fields again on unbind. It extends the toolbar base binding, so
 * the base views are bound first and released first.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

/**
 * T is bounded by PatientDetailActivity, so each assignment below is checked against that
 * activity's field types.
 */
public class PatientDetailActivity_ViewBinding<T extends PatientDetailActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public PatientDetailActivity_ViewBinding(T target, View view) {
        super(target, view);
        // Each lookup throws, naming the field, if the id is missing from view or the view has
        // another widget type. Every id used here must therefore exist in the inflated layout with
        // the matching class.
        target.tvUserId = Utils.findRequiredViewAsType(view, R.id.tv_uid, "field 'tvUserId'", TextView.class);
        target.ivThumb = Utils.findRequiredViewAsType(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvBMI = Utils.findRequiredViewAsType(view, R.id.tv_bmi, "field 'tvBMI'", TextView.class);
        target.tvIDCard = Utils.findRequiredViewAsType(view, R.id.tv_id, "field 'tvIDCard'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMedicard = Utils.findRequiredViewAsType(view, R.id.tv_medicare, "field 'tvMedicard'", TextView.class);
        target.tvSelfcard = Utils.findRequiredViewAsType(view, R.id.tv_sel_card, "field 'tvSelfcard'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind() runs, so these fields can still be
        // cleared after the base binding finishes its own teardown.
        PatientDetailActivity patientDetailActivity = (PatientDetailActivity) this.target;
        super.unbind();
        // Clearing each reference lets the views be collected once the activity lets go of them.
        // The activity must not read these fields after unbind.
        patientDetailActivity.tvUserId = null;
        patientDetailActivity.ivThumb = null;
        patientDetailActivity.tvName = null;
        patientDetailActivity.tvSex = null;
        patientDetailActivity.tvBirthday = null;
        patientDetailActivity.tvHeight = null;
        patientDetailActivity.tvWeight = null;
        patientDetailActivity.tvBMI = null;
        patientDetailActivity.tvIDCard = null;
        patientDetailActivity.tvPhone = null;
        patientDetailActivity.tvMedicard = null;
        patientDetailActivity.tvSelfcard = null;
    }
}
