/*
 * Wraps a list of ModelDataItem records; the list is null until setList is called.
 */
package com.obtenex.doctor.net.bean.copd;

import java.util.List;

public class ModelDataSet {
    private List<ModelDataItem> list;

    public List<ModelDataItem> getList() {
        return list;
    }

    public void setList(List<ModelDataItem> list) {
        this.list = list;
    }
}
