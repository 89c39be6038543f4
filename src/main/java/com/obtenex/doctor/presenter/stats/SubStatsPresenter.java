/*
 * Shows one program's statistics. loadData first fills the counters from the SegmentCount it is
 * given, if any, then refetches the daily map to redraw the counters and a 30-day chart, and
 * restarts the record list at page 1. loadRecords shares the page field with loadMore: it advances
 * page after each successful load and tells the adapter whether more pages remain. Every later
 * page request reuses the viewType and statsType set by loadData.
 */
package com.obtenex.doctor.presenter.stats;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.StatsApi;
import com.obtenex.doctor.net.bean.stats.HistoryPoint;
import com.obtenex.doctor.net.bean.stats.RecordItem;
import com.obtenex.doctor.net.bean.stats.SegmentCount;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.stats.SubStatsActivity;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 一个项目的统计：今日、本月、今年、累计数，近 30 天的每日曲线，以及分页的建档记录
 */
public class SubStatsPresenter extends BasePresenter<SubStatsActivity> {
    private static final int DAYS = 30;
    private static final int PAGE_SIZE = 10;
    private int viewType;
    private int statsType;
    private int page = 1;

    public void loadData(int viewType, int statsType, final SegmentCount segmentCount) {
        this.viewType = viewType;
        this.statsType = statsType;
        // The passed count lets the numbers appear at once. The fetched map replaces them when it
        // arrives.
        if (segmentCount != null) {
            showCounts(segmentCount);
        }
        request(StatsApi.getDailyCounts(statsType, viewType != 0, UserManager.getInstance().getUserId(),
                UserManager.getInstance().getUserInfo().getHOSPITALID()), new Consumer<Map<String, Integer>>() {
            @Override
            public void accept(Map<String, Integer> daily) throws Exception {
                showCounts(StatsPresenter.count(daily));
                showChart(daily);
            }
        });
        // Reset before the first request, so a repeated loadData starts the list again from page
        // 1.
        page = 1;
        loadRecords(true);
    }

    private void showCounts(SegmentCount count) {
        getV().tvDay.setText(String.valueOf(count.getDay()));
        getV().tvMonth.setText(String.valueOf(count.getMonth()));
        getV().tvYear.setText(String.valueOf(count.getYear()));
        getV().tvTotal.setText(String.valueOf(count.getTotal()));
    }

    private void showChart(Map<String, Integer> daily) {
        SimpleDateFormat key = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat label = new SimpleDateFormat("MM-dd");
        Calendar day = Calendar.getInstance();
        // Starts DAYS - 1 days back so the loop ends on today. With 30 days, the first point is 29
        // days ago and the last is today.
        day.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
        List<HistoryPoint> points = new ArrayList<>();
        int max = 0;
        for (int i = 0; i < DAYS; i++) {
            Integer count = daily.get(key.format(day.getTime()));
            // Days with no key are plotted as 0, and max carries the largest daily count into
            // setData.
            points.add(new HistoryPoint(label.format(day.getTime()), count == null ? 0 : count));
            max = Math.max(max, count == null ? 0 : count);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        getV().lineChart.setData(points, max);
    }

    private void loadRecords(final boolean refresh) {
        request(StatsApi.getRecords(statsType, viewType != 0, UserManager.getInstance().getUserId(),
                UserManager.getInstance().getUserInfo().getHOSPITALID(), page, PAGE_SIZE), new Consumer<List<RecordItem>>() {
            @Override
            public void accept(List<RecordItem> records) throws Exception {
                if (refresh) {
                    getV().adapter.setNewData(records);
                } else {
                    getV().adapter.addData(records);
                }
                // Advanced only on success, so a failed page is requested again on the next
                // loadMore.
                page++;
                // A page shorter than PAGE_SIZE, including an empty one, ends paging. A full page
                // of 10 allows another load, even if it turns out to be the last.
                if (records.size() < PAGE_SIZE) {
                    getV().adapter.loadMoreEnd();
                } else {
                    getV().adapter.loadMoreComplete();
                }
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                toast(error.getMessage());
                getV().adapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void loadMore() {
        loadRecords(false);
    }

    public void onItemClick(int position) {
        RecordItem item = getV().adapter.getData().get(position);
        PatientHomeActivity.start(getV(), item.getPatientId());
    }
}
