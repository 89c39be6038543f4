/*
 * Holds a list of FiveACaseItem values, null until set, behind a getter and setter.
 */
package com.obtenex.doctor.net.bean.osahs;

import java.util.List;

public class FiveACase {
    private List<FiveACaseItem> list;

    public List<FiveACaseItem> getList() {
        return list;
    }

    public void setList(List<FiveACaseItem> list) {
        this.list = list;
    }
}
