/*
 * Wraps the LIST of ApplyedConsultItem entries in a single object; the list is null until it is
 * set.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ApplyedConsultRecords {
    private List<ApplyedConsultItem> LIST;

    public List<ApplyedConsultItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<ApplyedConsultItem> LIST) {
        this.LIST = LIST;
    }
}
