/*
 * Binds SubStatsActivity's chart, summary labels, record title, app bar and record list to views
 * found by id in the inflated layout, after the base class's own bindings, and sets those fields
 * back to null on unbind.
 */
package com.obtenex.doctor.ui.activity.stats;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.StatsChart;

public class SubStatsActivity_ViewBinding<T extends SubStatsActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public SubStatsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if R.id.view_chart is absent or not a StatsChart, with the quoted field name in
        // the exception message; each later lookup checks its own type the same way.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'lineChart'", StatsChart.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDay'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvRecTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvRecTitle'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, so the field clearing below does not rely on this.target after
        // the base cleanup.
        SubStatsActivity target = (SubStatsActivity) this.target;

        super.unbind();

        // Clearing each field means the activity keeps no view references once unbound.
        target.lineChart = null;
        target.tvDay = null;
        target.tvMonth = null;
        target.tvYear = null;
        target.tvTotal = null;
        target.tvRecTitle = null;
        target.appBarLayout = null;
        target.recyclerView = null;
    }
}
