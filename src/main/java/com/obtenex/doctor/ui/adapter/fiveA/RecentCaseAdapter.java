/*
 * Replaces the time line of the case row with the next follow-up date.
 */
package com.obtenex.doctor.ui.adapter.fiveA;

import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;

import java.util.List;

/**
 * 近期病例：显示下次随访时间
 */
public class RecentCaseAdapter<T extends FiveACaseItem> extends CaseAdapter<T> {

    public RecentCaseAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected String timeText(T item) {
        // An FWTIME of 0 or less means no follow-up is scheduled.
        return item.getFWTIME() > 0 ? "随访：" + cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(item.getFWTIME()) : "未安排随访";
    }
}
