/*
 * Appends one point to the first data set of a line chart and scrolls so the newest x is visible,
 * with at most 30 x units on screen at once.
 */
package com.obtenex.doctor.presenter.measure;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * 实时曲线：往图表的第一条曲线追加一个点，只显示最近的一段
 */
public class ChartHelper {
    private static final float VISIBLE = 30f;

    public static void addPoint(LineChart chart, LineDataSet newSet, float x, float y) {
        LineData data = chart.getData();
        // newSet is added only while the chart has no data set, so it matters only on the first
        // call. The chart must already hold a LineData.
        if (data.getDataSetCount() == 0) {
            data.addDataSet(newSet);
        }
        data.addEntry(new Entry(x, y), 0);
        chart.notifyDataSetChanged();
        chart.setVisibleXRangeMaximum(VISIBLE);
        chart.moveViewToX(x);
    }
}
