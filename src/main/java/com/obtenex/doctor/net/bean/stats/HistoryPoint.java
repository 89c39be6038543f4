package com.obtenex.doctor.net.bean.stats;

/** The count of one day in a statistics history. */
public class HistoryPoint {
    private String day;
    private int count;

    public HistoryPoint(String day, int count) {
        this.day = day;
        this.count = count;
    }

    public String getDay() {
        return day;
    }

    public int getCount() {
        return count;
    }
}
