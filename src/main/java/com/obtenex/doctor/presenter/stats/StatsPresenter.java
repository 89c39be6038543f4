/*
 * Fetches daily record counts for each of the three programs in parallel. Each reply is folded
 * into a SegmentCount by count, cached in counts, and used to fill that program's total and month
 * labels. The cached count and the type from the last loadData are passed on when a program's
 * detail page is opened.
 */
package com.obtenex.doctor.presenter.stats;

import android.widget.TextView;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.StatsApi;
import com.obtenex.doctor.net.bean.stats.SegmentCount;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.stats.StatsActivity;
import com.obtenex.doctor.ui.activity.stats.SubStatsActivity;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 统计概览：三个项目（0 慢阻肺 COPD，1 肺结节 5A，2 睡眠呼吸暂停 OSAHS，与 stats_titles 同序）的累计与本月建档数。type 0 为我的统计，1 为本中心数据
 */
public class StatsPresenter extends BasePresenter<StatsActivity> {
    /**
     * Indexed by program 0 to 2. An entry stays null until its request succeeds.
     */
    private final SegmentCount[] counts = new SegmentCount[3];
    private int type;

    public void loadData(int type) {
        this.type = type;
        for (int aType = 0; aType < counts.length; aType++) {
            final int program = aType;
            // A non-zero type asks for the centre's data instead of this user's. The loop variable
            // is copied to a final so that each callback writes its own slot.
            request(StatsApi.getDailyCounts(program, type != 0, UserManager.getInstance().getUserId(),
                    UserManager.getInstance().getUserInfo().getHOSPITALID()), new Consumer<Map<String, Integer>>() {
                @Override
                public void accept(Map<String, Integer> daily) throws Exception {
                    counts[program] = count(daily);
                    show(program);
                }
            });
        }
    }

    private void show(int program) {
        TextView total = program == 0 ? getV().tvTotalCopd : program == 1 ? getV().tvTotalFjj : getV().tvTotalOsahs;
        TextView month = program == 0 ? getV().tvMonthCopd : program == 1 ? getV().tvMonthFjj : getV().tvMonthOsahs;
        total.setText(String.valueOf(counts[program].getTotal()));
        month.setText(String.valueOf(counts[program].getMonth()));
    }

    /** 由每天的数量（键为 yyyy-MM-dd）算出累计、今年、本月与今天的数量 */
    public static SegmentCount count(Map<String, Integer> daily) {
        // Year and month are matched as string prefixes of today's key (its first 4 and first 7
        // characters), so the keys must be zero-padded yyyy-MM-dd for the buckets to line up.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int total = 0, year = 0, month = 0, day = 0;
        for (Map.Entry<String, Integer> entry : daily.entrySet()) {
            int value = entry.getValue();
            total += value;
            if (entry.getKey().startsWith(today.substring(0, 4))) {
                year += value;
            }
            if (entry.getKey().startsWith(today.substring(0, 7))) {
                month += value;
            }
            if (entry.getKey().equals(today)) {
                day += value;
            }
        }
        return new SegmentCount(total, year, month, day);
    }

    public void onDataMenuClick() {
        StatsActivity.start(getV(), 1);
    }

    public void openFjjStats() {
        open(1);
    }

    public void openCopdStats() {
        open(0);
    }

    public void openOsahsStats() {
        open(2);
    }

    private void open(int program) {
        // counts[program] is still null if that program's request has not succeeded yet.
        SubStatsActivity.start(getV(), type, program, counts[program]);
    }
}
