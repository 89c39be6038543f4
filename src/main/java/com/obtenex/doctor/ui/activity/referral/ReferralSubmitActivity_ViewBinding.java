/*
 * Binds the eight ReferralSubmitActivity views from the inflated layout after the parent binding
 * has run: seven text views and the edit icon. unbind nulls them again after the parent's own
 * unbind.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ReferralSubmitActivity_ViewBinding<T extends ReferralSubmitActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public ReferralSubmitActivity_ViewBinding(T target, View source){
        super(target, source);

        target.tvPatientName=Utils.findRequiredViewAsType(source,R.id.tv_patient_name,"field 'tvPatientName'",TextView.class);
        target.tvTime=Utils.findRequiredViewAsType(source,R.id.tv_time,"field 'tvTime'",TextView.class);
        target.tvAddr=Utils.findRequiredViewAsType(source,R.id.tv_addr,"field 'tvAddr'",TextView.class);
        // The tvDoc field is bound to the tv_doc_name id, not to a tv_doctor id as on the result
        // screen. A layout change must keep this id.
        target.tvDoc=Utils.findRequiredViewAsType(source,R.id.tv_doc_name,"field 'tvDoc'",TextView.class);
        target.tvConsult=Utils.findRequiredViewAsType(source,R.id.tv_consult,"field 'tvConsult'",TextView.class);
        target.ivEdit=Utils.findRequiredViewAsType(source,R.id.iv_edit,"field 'ivEdit'",ImageView.class);
        // etDesc is checked only as a TextView, so any TextView subclass in the layout, such as an
        // EditText, passes the lookup.
        target.etDesc=Utils.findRequiredViewAsType(source,R.id.et_desc,"field 'etDesc'",TextView.class);
        target.tvSubmit=Utils.findRequiredViewAsType(source,R.id.tv_submit,"field 'tvSubmit'",TextView.class);

    }

    @Override
    public void unbind() {
        // The target is read before the parent unbind runs, so all eight fields set in the
        // constructor are cleared on the same activity.
        T target = this.target;
        super.unbind();
        target.tvPatientName = null;
        target.tvTime = null;
        target.tvAddr = null;
        target.tvDoc = null;
        target.tvConsult = null;
        target.ivEdit = null;
        target.etDesc = null;
        target.tvSubmit = null;

    }
}
