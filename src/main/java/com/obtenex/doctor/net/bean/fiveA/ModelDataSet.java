/*
 * Wraps a list of ModelDataItem under the key list; the list stays null until set.
 */
package com.obtenex.doctor.net.bean.fiveA;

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
