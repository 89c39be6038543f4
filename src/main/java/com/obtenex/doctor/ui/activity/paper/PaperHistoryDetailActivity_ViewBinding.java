/*
 * Binds PaperHistoryDetailActivity's tab layout and view pager after the parent binding has set
 * its own fields, and nulls them on unbind. findRequiredViewAsType fails at bind time if either id
 * is missing or is not of the expected view type, so the layout must contain both tabLayout and
 * viewPager.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class PaperHistoryDetailActivity_ViewBinding<T extends PaperHistoryDetailActivity> extends SimepleToolbarActivity_ViewBinding<T> {

    @UiThread
    public PaperHistoryDetailActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind, which clears the binding's own reference to
        // it.
        PaperHistoryDetailActivity target = (PaperHistoryDetailActivity)this.target;
        super.unbind();
        target.mTablayout = null;
        target.mViewPager = null;
    }

}
