/*
 * Binds the tab layout, view pager and new-measure button of RemoteMeasureHomeActivity after the
 * base bindings, and clears them on unbind.
 */
package com.obtenex.doctor.ui.activity.remote;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class RemoteMeasureHomeActivity_ViewBinding<T extends RemoteMeasureHomeActivity>
        extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public RemoteMeasureHomeActivity_ViewBinding(T target, View source) {
        super(target, source);

        // These fields are package-private, and this class can assign them because it shares the
        // activity's package; a missing or mistyped id throws.
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.tvNewMeasure = Utils.findRequiredViewAsType(source, R.id.tv_new_measure, "field 'tvNewMeasure'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can be nulled after super.unbind().
        T target = this.target;

        super.unbind();

        target.mTablayout = null;
        target.mViewPager = null;
        target.tvNewMeasure = null;
    }
}
