/*
 * Adds the tv_add button to the views bound by the BasePageFragment binding, and clears it again
 * on unbind.
 */
package com.obtenex.doctor.ui.fragment.referral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.fragment.BasePageFragment_ViewBinding;

public class ReferralApplyFragment_ViewBinding<T extends ReferralApplyFragment> extends BasePageFragment_ViewBinding<T> {
    @UiThread
    public ReferralApplyFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvApply'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind() so that tvApply can still be cleared
        // on the same fragment afterwards.
        T target = this.target;

        super.unbind();

        target.tvApply = null;
    }
}
