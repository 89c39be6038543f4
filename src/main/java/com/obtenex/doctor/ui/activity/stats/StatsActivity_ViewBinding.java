/*
 * Binds StatsActivity's six count labels and three section layouts to views looked up by id in the
 * inflated layout, and clears those fields again on unbind. The constructor does these lookups
 * after the base class's own binding.
 */
package com.obtenex.doctor.ui.activity.stats;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class StatsActivity_ViewBinding<T extends StatsActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public StatsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // puts the quoted field description in the message to name the field.
        target.tvTotalFjj = Utils.findRequiredViewAsType(source, R.id.tv_total_fjj, "field 'tvTotalFjj'", TextView.class);
        target.tvMonthFjj = Utils.findRequiredViewAsType(source, R.id.tv_month_fjj, "field 'tvMonthFjj'", TextView.class);
        target.llFjj = Utils.findRequiredViewAsType(source, R.id.ll_fjj, "field 'llFjj'", LinearLayout.class);
        target.tvTotalCopd = Utils.findRequiredViewAsType(source, R.id.tv_total_copd, "field 'tvTotalCopd'", TextView.class);
        target.tvMonthCopd = Utils.findRequiredViewAsType(source, R.id.tv_month_copd, "field 'tvMonthCopd'", TextView.class);
        target.llCopd = Utils.findRequiredViewAsType(source, R.id.ll_copd, "field 'llCopd'", LinearLayout.class);
        target.tvTotalOsahs = Utils.findRequiredViewAsType(source, R.id.tv_total_osahs, "field 'tvTotalOsahs'", TextView.class);
        target.tvMonthOsahs = Utils.findRequiredViewAsType(source, R.id.tv_month_osahs, "field 'tvMonthOsahs'", TextView.class);
        target.llOsahs = Utils.findRequiredViewAsType(source, R.id.ll_osahs, "field 'llOsahs'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind runs, so clearing the fields below
        // does not depend on what the base class does to this.target.
        StatsActivity target = (StatsActivity) this.target;

        super.unbind();

        // Nulling every bound field drops the activity's references to its views once unbound.
        target.tvTotalFjj = null;
        target.tvMonthFjj = null;
        target.llFjj = null;
        target.tvTotalCopd = null;
        target.tvMonthCopd = null;
        target.llCopd = null;
        target.tvTotalOsahs = null;
        target.tvMonthOsahs = null;
        target.llOsahs = null;
    }
}
