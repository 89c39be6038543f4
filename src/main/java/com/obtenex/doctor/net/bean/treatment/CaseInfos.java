/*
 * Wraps a single CaseItem list, which is returned and replaced as the same reference without
 * copying.
 */
package com.obtenex.doctor.net.bean.treatment;

import java.util.List;

public class CaseInfos  {

    private List<CaseItem> list;

    public List<CaseItem> getList() {
        return list;
    }

    public void setList(List<CaseItem> list) {
        this.list = list;
    }
}
