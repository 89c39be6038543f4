/*
 * Replaces the time line of the case row with the number of whole days that have passed since the
 * follow-up time.
 */
package com.obtenex.doctor.ui.adapter.fiveA;

import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 超时病例：显示随访已超出的天数
 */
public class CaseOverTimeAdapter<T extends FiveACaseItem> extends CaseAdapter<T> {

    public CaseOverTimeAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected String timeText(T item) {
        // toDays truncates, so 36 hours past FWTIME shows 1 day.
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - item.getFWTIME());
        return "随访超时 " + days + " 天";
    }
}
