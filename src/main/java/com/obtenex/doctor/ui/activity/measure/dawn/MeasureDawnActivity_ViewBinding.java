/*
 * Looks up every view that the measurement screen declares through @BindView and @BindViews inside
 * a root view, and stores each one in the activity's public fields; unbind() later clears them.
 * The parent binding handles the toolbar views first in the constructor, and it is unbound before
 * the fields here are cleared.
 */
package com.obtenex.doctor.ui.activity.measure.dawn;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class MeasureDawnActivity_ViewBinding<T extends MeasureDawnActivity> extends SimepleToolbarActivity_ViewBinding<T> {
    @UiThread
    public MeasureDawnActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with an error naming the quoted field if the id is absent or not of
        // the stated type, so a layout change cannot leave a field quietly null.
        target.tvOutPre = Utils.findRequiredViewAsType(source, R.id.tv_out_pressure, "field 'tvOutPre'", TextView.class);
        target.tvInPre = Utils.findRequiredViewAsType(source, R.id.tv_in_pressure, "field 'tvInPre'", TextView.class);
        target.tvFreq = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFreq'", TextView.class);
        target.tvPeakPre = Utils.findRequiredViewAsType(source, R.id.tv_peak_pressure, "field 'tvPeakPre'", TextView.class);
        target.tvEndPre = Utils.findRequiredViewAsType(source, R.id.tv_end_pressure, "field 'tvEndPre'", TextView.class);
        target.tvLeakValue = Utils.findRequiredViewAsType(source, R.id.tv_leak_value, "field 'tvLeakValue'", TextView.class);
        target.tvBreathValue = Utils.findRequiredViewAsType(source, R.id.tv_breath_value, "field 'tvBreathValue'", TextView.class);
        target.tvAvgPre = Utils.findRequiredViewAsType(source, R.id.tv_average_pressure, "field 'tvAvgPre'", TextView.class);
        target.tvBeatFreq = Utils.findRequiredViewAsType(source, R.id.tv_beat_frequency, "field 'tvBeatFreq'", TextView.class);
        target.tvOxy = Utils.findRequiredViewAsType(source, R.id.tv_oxy, "field 'tvOxy'", TextView.class);
        target.tvDevNo = Utils.findRequiredViewAsType(source, R.id.tv_dev_no, "field 'tvDevNo'", TextView.class);
        // The list keeps the order chart_pre, chart_flow, chart_beat, chart_oxy, which the
        // activity relies on when it sets a maximum for each index.
        target.charts = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.chart_pre, "field 'charts'", LineChart.class),
                Utils.findRequiredViewAsType(source, R.id.chart_flow, "field 'charts'", LineChart.class),
                Utils.findRequiredViewAsType(source, R.id.chart_beat, "field 'charts'", LineChart.class),
                Utils.findRequiredViewAsType(source, R.id.chart_oxy, "field 'charts'", LineChart.class)
        );
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below works
        // through that local rather than through the field.
        T target = this.target;

        super.unbind();

        // Clearing every field drops the activity's references to the view tree.
        target.tvOutPre = null;
        target.tvInPre = null;
        target.tvFreq = null;
        target.tvPeakPre = null;
        target.tvEndPre = null;
        target.tvLeakValue = null;
        target.tvBreathValue = null;
        target.tvAvgPre = null;
        target.tvBeatFreq = null;
        target.tvOxy = null;
        target.tvDevNo = null;
        target.charts = null;
    }
}
