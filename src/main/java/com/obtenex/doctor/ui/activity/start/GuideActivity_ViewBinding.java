/*
 * Wires the pager field of a GuideActivity to its view by id, and clears it again on unbind.
 */
package com.obtenex.doctor.ui.activity.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {

    protected T target;


    @UiThread
    public GuideActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a ViewPager; the quoted
        // field name is used in that error message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;

        this.target = null;
    }
}
