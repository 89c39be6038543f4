/*
 * Binds the pager and the two tab text views of the receive screen by id, and nulls them on
 * unbind. Tab sizing and selection depend on tvDone and tvWaite being present in the layout.
 */
package com.obtenex.doctor.ui.fragment.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class ConsultReceiveFragment_ViewBinding<T extends ConsultReceiveFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ConsultReceiveFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
        target.tvWaite = Utils.findRequiredViewAsType(source, R.id.tv_waite, "field 'tvWaite'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already cleared target. This keeps a
        // double unbind from passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.tvDone = null;
        target.tvWaite = null;

        this.target = null;
    }
}
