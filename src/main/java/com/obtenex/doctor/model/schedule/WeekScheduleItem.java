/*
 * Stores one weekday's morning and afternoon clinic types, both starting at -1; the isAm flag
 * picks the slot, so setType(false, 2) changes only the afternoon value.
 */
package com.obtenex.doctor.model.schedule;

/**
 * 一周中某一天的出诊：上午与下午的门诊类型，-1 表示不出诊
 */
public class WeekScheduleItem {
    private int week;
    private int amType = -1;
    private int pmType = -1;

    public WeekScheduleItem(int week) {
        this.week = week;
    }

    public int getWeek() {
        return week;
    }

    public int getType(boolean isAm) {
        return isAm ? amType : pmType;
    }

    public void setType(boolean isAm, int type) {
        if (isAm) {
            amType = type;
        } else {
            pmType = type;
        }
    }
}
