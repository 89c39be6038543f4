/*
 * Shows a date picker, with hour and minute columns too unless dateOnly is set, starting at the
 * given time, or now when it is 0 or below.
 */
package com.obtenex.doctor.util;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器
 */
public class TimePickerUtil {

    /**
     * 打开时间选择器
     *
     * @param time     初始时间（毫秒），0 为当前时间
     * @param dateOnly true 只选年月日，false 还选时分
     */
    public static void showTimePicker(Context context, long time, boolean dateOnly, TimePickerView.OnTimeSelectListener listener) {
        Calendar date = Calendar.getInstance();
        if (time > 0) {
            date.setTimeInMillis(time);
        }
        // The flags are year, month, day, hour, minute and second; seconds are never shown.
        new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, !dateOnly, !dateOnly, false})
                .setDate(date)
                .build()
                .show();
    }
}
