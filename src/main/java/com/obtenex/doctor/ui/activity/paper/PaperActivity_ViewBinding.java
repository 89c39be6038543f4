/*
 * Binds PaperActivity's tab layout and view pager from the inflated view after the parent binding
 * has set its own fields, and clears them again on unbind. findRequiredViewAsType fails at bind
 * time if either id is missing or has a different view type.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class PaperActivity_ViewBinding<T extends PaperActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public PaperActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, because the parent clears the binding's own
        // reference to it.
        PaperActivity target = (PaperActivity)this.target;
        super.unbind();
        target.mTablayout = null;
        target.mViewPager = null;
    }

}
