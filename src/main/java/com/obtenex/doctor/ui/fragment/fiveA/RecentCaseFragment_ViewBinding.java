/*
 * Adds the overtime text view to the base page binding. It is bound after the base class's fields
 * and cleared on unbind.
 */
package com.obtenex.doctor.ui.fragment.fiveA;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.fragment.BasePageFragment_ViewBinding;

public class RecentCaseFragment_ViewBinding<T extends RecentCaseFragment> extends BasePageFragment_ViewBinding<T> {
    @UiThread
    public RecentCaseFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOverTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind so the overtime field can still be cleared after
        // the base class has run its own unbind.
        T target = this.target;
        super.unbind();

        target.tvOverTime = null;
    }
}
