/*
 * Connects MeasureDawnWatchActivity's six annotated view fields to the views in the inflated
 * layout. The constructor looks up each id in source and casts it to the declared type, and fails
 * when an id is missing or has the wrong type. unbind lets the base binding finish first, then
 * sets every field back to null so the activity no longer holds its views.
 */
package com.obtenex.doctor.ui.activity.measure.dawnwatch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;
import com.obtenex.doctor.ui.widget.InstrumentView;

public class MeasureDawnWatchActivity_ViewBinding<T extends MeasureDawnWatchActivity> extends
    SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public MeasureDawnWatchActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each description string names the field, so a failed lookup reports which binding broke.
        target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
        target.tv90Time = Utils.findRequiredViewAsType(source, R.id.tv_90_total, "field 'tv90Time'", TextView.class);
        target.tv90Count = Utils.findRequiredViewAsType(source, R.id.tv_90_count, "field 'tv90Count'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'lineChart'", LineChart.class);
        target.itOxy = Utils.findRequiredViewAsType(source, R.id.itOxy, "field 'itOxy'", InstrumentView.class);
        target.itBeat = Utils.findRequiredViewAsType(source, R.id.itBeat, "field 'itBeat'", InstrumentView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the fields can still be cleared
        // after the base binding has released its reference.
        T target = this.target;
        super.unbind();

        target.tvTestTime = null;
        target.tv90Time = null;
        target.tv90Count = null;
        target.lineChart = null;
        target.itOxy = null;
        target.itBeat = null;
    }
}
