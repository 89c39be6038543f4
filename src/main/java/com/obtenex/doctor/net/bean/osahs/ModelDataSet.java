/*
 * Holds a list of ModelDataItem entries behind a getter and setter; it is null until set.
 */
package com.obtenex.doctor.net.bean.osahs;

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
