/*
 * Wraps a list of FiveACaseItem entries in a lower-case list field.
 */
package com.obtenex.doctor.net.bean.copd;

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
