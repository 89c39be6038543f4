/*
 * Holds the period list of CycleItem records; the getter returns the stored list itself, which is
 * null until set.
 */
package com.obtenex.doctor.net.bean.dawn;

import java.util.List;

/**
 * 功能:呼吸机周期数据得到的结果
 */
public class CycleData {
    private List<CycleItem> period;

    public List<CycleItem> getPeriod() {
        return period;
    }

    public void setPeriod(List<CycleItem> period) {
        this.period = period;
    }
}
