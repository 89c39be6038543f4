/*
 * Adds the apply button to the inherited swipe layout and recycler view bindings, and clears it
 * after the base unbind.
 */
package com.obtenex.doctor.ui.fragment.consult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.fragment.BasePageFragment_ViewBinding;

public class ConsultApplyFragment_ViewBinding<T extends ConsultApplyFragment> extends BasePageFragment_ViewBinding<T> {
    @UiThread
    public ConsultApplyFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvApply'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, because the base nulls this.target.
        T target = this.target;
        super.unbind();

        target.tvApply = null;
    }
}
