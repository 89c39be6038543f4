/*
 * Runs a live measurement screen for one device. The device number arrives as a string extra set
 * by start. init sets the title and builds an empty line chart, then has the DawnWatchPresenter
 * call initData and then startMeasure. The toolbar home button and the back key both go to the
 * presenter's handleBack. The cancel menu item asks for confirmation, then cancels through the
 * presenter and closes the screen. On destroy the presenter is released and a DestroyEvent is
 * posted on the RxBus, so subscribers learn this screen is gone.
 */
package com.obtenex.doctor.ui.activity.measure.dawnwatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.measure.DestroyEvent;
import com.obtenex.doctor.presenter.measure.dawnwatch.DawnWatchPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.widget.InstrumentView;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class MeasureDawnWatchActivity extends SimepleToolbarActivity {

  /**
   * Intent extra key under which start stores the device number string.
   */
  public static final String devNoKey = "devno";

  /**
   * These views are assigned by MeasureDawnWatchActivity_ViewBinding from the layout ids, so they
   * must stay non-private.
   */
  @BindView(R.id.tv_test_time)
  public TextView tvTestTime;
  @BindView(R.id.tv_90_total)
  public TextView tv90Time;
  @BindView(R.id.tv_90_count)
  public TextView tv90Count;
  @BindView(R.id.view_chart)
  public LineChart lineChart;
  @BindView(R.id.itOxy)
  public InstrumentView itOxy;
  @BindView(R.id.itBeat)
  public InstrumentView itBeat;

  /**
   * Holds the most recent cancel-confirmation dialog; it is replaced each time showStopDialog
   * runs.
   */
  private AlertDialog2 stopDialog;

  /**
   * Delegates to newPresenter; every getPresenter() cast in this class assumes the result is a
   * DawnWatchPresenter.
   */
  @Override
  public Object createPresenter() {
    return newPresenter();
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setupToolbarTitle(getString(R.string.measure_detail));
    // The chart is set up before the presenter calls, so it already holds an empty LineData when
    // measuring starts.
    setupChart();
    ((DawnWatchPresenter) getPresenter()).initData();
    ((DawnWatchPresenter) getPresenter()).startMeasure();
  }

  /**
   * Attaches an empty LineData that data sets can be added to later. It turns off touch, the
   * description and the legend, and draws both axes as white grids with no labels.
   */
  private void setupChart() {
    LineData data = new LineData();
    lineChart.setData(data);
    lineChart.getDescription().setEnabled(false);
    lineChart.setTouchEnabled(false);
    lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ddd));
    lineChart.getLegend().setEnabled(false);

    XAxis xl = lineChart.getXAxis();
    xl.setTextColor(Color.WHITE);
    xl.setDrawGridLines(true);
    xl.setAvoidFirstLastClipping(true);
    xl.setGridColor(Color.WHITE);
    xl.setAxisLineColor(Color.WHITE);
    xl.setEnabled(true);
    xl.setPosition(XAxis.XAxisPosition.BOTTOM);
    // With force set to false, 10 is only a target for the grid spacing; labels are hidden anyway.
    xl.setLabelCount(10, false);
    xl.setDrawLabels(false);

    YAxis leftAxis = lineChart.getAxisLeft();
    leftAxis.setTextColor(Color.WHITE);
    // The left axis is pinned to -100..100 (its maximum is set at the end), so the scale does not
    // follow incoming values.
    leftAxis.setAxisMinimum(-100f);
    leftAxis.setDrawGridLines(true);
    leftAxis.setGridColor(Color.WHITE);
    leftAxis.setAxisLineColor(Color.WHITE);
    leftAxis.setLabelCount(5, false);
    leftAxis.setDrawLabels(false);

    lineChart.getAxisRight().setEnabled(false);
    lineChart.getAxisLeft().setAxisMaximum(100f);
  }

  // styled data set for the live measurement line
  public LineDataSet createDataSet() {
    // Starts with no entries and binds to the left axis, so points are plotted against the fixed
    // -100..100 range; smoothed as a cubic curve, with no circles, values or fill.
    LineDataSet set = new LineDataSet(null, "Dynamic Data");
    set.setAxisDependency(YAxis.AxisDependency.LEFT);
    set.setColor(ContextCompat.getColor(this, R.color.red_light));
    set.setFillAlpha(65);
    set.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
    set.setDrawCircles(false);
    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set.setCubicIntensity(0.2f);
    set.setDrawFilled(false);
    set.setDrawValues(false);
    set.setLineWidth(1.8f);
    return set;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_measure_dawnwatch;
  }

  public DawnWatchPresenter newPresenter() {
    return new DawnWatchPresenter();
  }

  /**
   * The context is cast to Activity, so passing any other Context throws ClassCastException.
   */
  public static void start(Context context, String devNo) {
    Router.newIntent((Activity) context)
        .to(MeasureDawnWatchActivity.class)
        .putString(devNoKey, devNo)
        .launch();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both cases still fall through to super.onOptionsItemSelected after being handled.
    switch (item.getItemId()) {
      case android.R.id.home:
        ((DawnWatchPresenter) getPresenter()).handleBack();
        break;
      case R.id.action_cancel:
        showStopDialog();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  private void showStopDialog() {
    // Any dialog that is still showing is dismissed first, so the dialogs never stack.
    if (stopDialog != null && stopDialog.isShowing()) {
      stopDialog.dismiss();
    }
    stopDialog = new AlertDialog2("提示", getString(R.string.stop_measure_notice), "返回",
        new String[]{"取消测量"}, null, context, AlertDialog2.DialogStyle.Alert,
        new OnDialogClickListener() {
          @Override
          public void onItemClick(Object o, int position) {
            // Position -1 only closes the dialog; any other position, which here is the single
            // item entry, cancels the measurement and finishes the activity.
            if (position == -1) {
              stopDialog.dismiss();
            } else {
              stopDialog.dismiss();
              ((DawnWatchPresenter) getPresenter()).cancelMeasure();
              finish();
            }
          }
        });
    stopDialog.show();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Returning true consumes the back key, so the system does not finish the activity; the
        // presenter decides what happens instead.
        result = true;
        ((DawnWatchPresenter) getPresenter()).handleBack();
        break;
      default:
        result = super.onKeyDown(keyCode, event);
    }
    return result;
  }

  @Override
  protected void onDestroy() {
    // The presenter is released after the base teardown, and the event is posted last.
    super.onDestroy();
    ((DawnWatchPresenter) getPresenter()).release();
    RxBusImpl.get().post(new DestroyEvent());
  }

  @Override
  public int getMenuId() {
    // The shared menu must contain action_cancel; otherwise the cancel dialog path cannot be
    // reached.
    return R.menu.menu_measure_bmc;
  }
}
