/*
 * Holds HXJDataItem records in the results list, returned as the stored list itself, null until
 * set.
 */
package com.obtenex.doctor.net.bean.equipment.huxijia;

import java.util.List;

/**
 * 功能:设备历史资料列表
 */
public class HXJDatas {
    private List<HXJDataItem> results;

    public List<HXJDataItem> getResults() {
        return results;
    }

    public void setResults(List<HXJDataItem> results) {
        this.results = results;
    }
}
