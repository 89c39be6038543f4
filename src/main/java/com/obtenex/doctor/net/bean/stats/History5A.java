/*
 * Wraps a single HistoryPoint list; the getter hands back the stored reference without copying it.
 */
package com.obtenex.doctor.net.bean.stats;

import java.util.List;

public class History5A {

    private List<HistoryPoint> list;

    public List<HistoryPoint> getList() {
        return list;
    }

    public void setList(List<HistoryPoint> list) {
        this.list = list;
    }

}
