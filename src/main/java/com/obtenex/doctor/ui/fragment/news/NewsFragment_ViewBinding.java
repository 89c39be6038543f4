/*
 * Assigns NewsFragment's TabLayout and ViewPager fields by resource id, throwing if either is
 * missing or of another type, and nulls them on unbind.
 */
package com.obtenex.doctor.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NewsFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Target is null only after a previous unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTablayout = null;
        target.mViewPager = null;

        // Clearing the target is what lets the check above detect a second unbind.
        this.target = null;
    }
}
