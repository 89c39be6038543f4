/*
 * Runs the live measurement screen for one device. It styles four line charts and a set of text
 * readouts, then prepares and starts the presenter. Back navigation, from both the toolbar home
 * item and the hardware key, goes to the presenter. The cancel menu item goes through a
 * confirmation dialog that cancels the measurement and closes the screen. On destroy the presenter
 * is released and a MeasureExitEvent is posted on the RxBus.
 */
package com.obtenex.doctor.ui.activity.measure.dawn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import cn.droidlover.xdroidmvp.event.RxBusImpl;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.measure.MeasureExitEvent;
import com.obtenex.doctor.presenter.measure.dawn.MeasureDawnPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.List;

import yiliao.com.uilib.dialog.AlertView;
import yiliao.com.uilib.dialog.OnItemClickListener;

public class MeasureDawnActivity extends SimepleToolbarActivity<MeasureDawnPresenter> {

    /**
     * Intent extra key under which start() stores the device number.
     */
    public static final String DEV_NO = "devno";

    @BindView(R.id.tv_out_pressure)
    public TextView tvOutPre;
    @BindView(R.id.tv_in_pressure)
    public TextView tvInPre;
    @BindView(R.id.tv_frequency)
    public TextView tvFreq;
    @BindView(R.id.tv_peak_pressure)
    public TextView tvPeakPre;
    @BindView(R.id.tv_end_pressure)
    public TextView tvEndPre;
    @BindView(R.id.tv_leak_value)
    public TextView tvLeakValue;
    @BindView(R.id.tv_breath_value)
    public TextView tvBreathValue;
    @BindView(R.id.tv_average_pressure)
    public TextView tvAvgPre;
    @BindView(R.id.tv_beat_frequency)
    public TextView tvBeatFreq;
    @BindView(R.id.tv_oxy)
    public TextView tvOxy;
    @BindView(R.id.tv_dev_no)
    public TextView tvDevNo;

    /**
     * Order matters because setupCharts addresses these by index: 0 is chart_pre, 1 chart_flow, 2
     * chart_beat and 3 chart_oxy.
     */
    @BindViews({R.id.chart_pre, R.id.chart_flow, R.id.chart_beat, R.id.chart_oxy})
    public List<LineChart> charts;

    /**
     * Holds the stop-confirmation dialog so that a repeated request can close the old one before
     * showing a new one.
     */
    private AlertView alertDialog;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.measure_detail));
        // Charts are styled and given an empty LineData before the presenter is prepared and
        // started, so each chart already holds a data object when the presenter begins.
        setupCharts();
        getPresenter().prepare();
        getPresenter().start();
    }

    // 设置曲线图
    private void setupCharts() {
        // Shared styling: touch, legend, description and x-axis labels are off, and grid and axis
        // lines are white. Every left axis starts at 0, and the right axis is hidden.
        for (LineChart lineChart : charts) {
            lineChart.setData(new LineData());
            lineChart.getDescription().setEnabled(false);
            lineChart.setTouchEnabled(false);
            lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ddd));
            lineChart.getLegend().setEnabled(false);

            /*设置横坐标属性*/
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setTextColor(Color.WHITE);
            xAxis.setDrawGridLines(true);
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setGridColor(Color.WHITE);
            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setEnabled(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setLabelCount(10, false);
            xAxis.setDrawLabels(false);
            /*设置纵坐标属性*/
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(Color.WHITE);
            leftAxis.setAxisLineColor(Color.WHITE);
            leftAxis.setLabelCount(5, false);

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(false);
        }
        /*设置纵坐标最大值*/
        charts.get(0).getAxisLeft().setAxisMaximum(24f);
        // Only the upper bound differs per index: chart 0 (set just above) tops out at 24 and
        // charts 1 to 3 at 120, which gives fixed ranges of 0–24 and 0–120.
        charts.get(1).getAxisLeft().setAxisMaximum(120f);
        charts.get(2).getAxisLeft().setAxisMaximum(120f);
        charts.get(3).getAxisLeft().setAxisMaximum(120f);

    }

    /**
     * Builds the style for one plotted line that has no entries yet. The later
     * setColor(Color.WHITE) overrides the earlier holo blue, so the line is white while the fill
     * stays holo blue at alpha 65 of 255 (about a quarter opacity). The curve is smoothed as a
     * cubic Bezier with intensity 0.2, and circles and value labels are off.
     */
    public LineDataSet createDataSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        set.setFillAlpha(65);
        set.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        set.setDrawFilled(true);
        set.setDrawValues(false);
        set.setLineWidth(1.8f);
        set.setColor(Color.WHITE);
        return set;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_dawn;
    }

    public MeasureDawnPresenter newPresenter() {
        return new MeasureDawnPresenter();
    }

    /**
     * The context must be an Activity because it is cast before launching; the device number
     * travels in the DEV_NO extra.
     */
    public static void start(Context context, String devNo) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                .to(MeasureDawnActivity.class)
                .putString(DEV_NO, devNo)
                .launch();
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_measure_bmc;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home does not finish the activity directly; the presenter decides what back
                // means, and super is still called afterwards.
                getPresenter().handleBack();
                break;

            case R.id.action_cancel:
                // 取消测量
                showStopDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showStopDialog() {
        // An already showing dialog is dismissed before the reference is replaced, so the older
        // one does not stay on screen with nothing pointing at it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertView("提示", getString(R.string.stop_measure_notice), "返回", new String[]{"取消测量"}, null, context,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                // Index -1 only closes the dialog. Any other index closes it, asks the presenter
                // to cancel the measurement and then finishes the activity.
                if (i == -1) {
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    getPresenter().cancelMeasure();
                    finish();
                }
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed by returning true, so the system never finishes the activity on its
            // own; the presenter handles it, the same as the toolbar home item.
            case KeyEvent.KEYCODE_BACK:
                this.getPresenter().handleBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().release();
        RxBusImpl.get().post(new MeasureExitEvent());
    }
}
