/*
 * Wraps a list of ReceivedConsultItem; getLIST returns the stored reference, null until setLIST
 * stores one.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ReceivedConsultRecords {

    private List<ReceivedConsultItem> LIST;

    public List<ReceivedConsultItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<ReceivedConsultItem> LIST) {
        this.LIST = LIST;
    }
}
