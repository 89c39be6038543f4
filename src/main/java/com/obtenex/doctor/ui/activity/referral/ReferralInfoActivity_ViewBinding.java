/*
 * Fills the view fields of ReferralInfoActivity marked with @BindView from the inflated layout,
 * and clears them again on unbind. The constructor runs the parent binding first, then looks up
 * each view by id with a type check. unbind lets the parent release its own bindings and then
 * nulls every field set here, so the activity keeps no references to views of a torn-down layout.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ReferralInfoActivity_ViewBinding<T extends ReferralInfoActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public ReferralInfoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing from the source view or the view is
        // not of the given class, and the quoted field name appears in the error.
        // activity_referral_info must therefore contain every id listed here with a compatible
        // view type.
        target.llPatient = Utils.findRequiredViewAsType(source, R.id.ll_patient, "field 'llPatient'", LinearLayout.class);
        target.tvPInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPInfo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.layoutTo = Utils.findRequiredViewAsType(source, R.id.layout_doc_to, "field 'layoutTo'", LinearLayout.class);
        target.tvDcotorTo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_to, "field 'tvDcotorTo'", TextView.class);
        target.layoutFrom = Utils.findRequiredViewAsType(source, R.id.layout_doc_from, "field 'layoutFrom'", LinearLayout.class);
        target.tvDcotorFrom = Utils.findRequiredViewAsType(source, R.id.tv_doctor_from, "field 'tvDcotorFrom'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);


    }

    @Override
    public void unbind() {
        // The target is read before super.unbind runs, so the fields below are still cleared on
        // the same object even if the parent drops its reference.
        T target = this.target;
        super.unbind();
        // This list must match the lookups in the constructor. A new @BindView field on the
        // activity needs both a lookup there and a null here.
        target.llPatient = null;
        target.tvPInfo = null;
        target.tvTime = null;
        target.llAddr = null;
        target.tvAddr = null;
        target.layoutTo = null;
        target.tvDcotorTo = null;
        target.layoutFrom = null;
        target.tvDcotorFrom = null;
        target.tvResult = null;
        target.tvDesc = null;

    }
}
