/*
 * Wraps a list of ConsultRecord; getLIST returns the stored reference, null until setLIST runs.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ConsultRecords {
    private List<ConsultRecord> LIST;

    public List<ConsultRecord> getLIST() {
        return LIST;
    }

    public void setLIST(List<ConsultRecord> LIST) {
        this.LIST = LIST;
    }
}
