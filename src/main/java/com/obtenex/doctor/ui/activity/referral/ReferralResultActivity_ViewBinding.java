/*
 * Binds the six ReferralResultActivity text views from the inflated layout after the parent
 * binding has run, and nulls them again on unbind. The done button is one of the six.
 */
package com.obtenex.doctor.ui.activity.referral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class ReferralResultActivity_ViewBinding<T extends ReferralResultActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public ReferralResultActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if the id is absent or the view is not a TextView. The layout must
        // provide all six ids, including tv_done, which the activity uses as its done button.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvDoc = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoc'", TextView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);

    }

    @Override
    public void unbind() {
        // The target is read before the parent unbind runs, so these fields are cleared on the
        // same activity. The nulls must cover every field set in the constructor.
        T target = this.target;
        super.unbind();
        target.tvName = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvAddr = null;
        target.tvDoc = null;
        target.tvDone = null;
    }
}
