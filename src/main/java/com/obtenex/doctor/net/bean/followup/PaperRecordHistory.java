/*
 * Wraps a list of PaperHistoryItem; getLIST returns null until setLIST or a mapper assigns it.
 */
package com.obtenex.doctor.net.bean.followup;

import java.util.List;

public class PaperRecordHistory {

    private List<PaperHistoryItem> LIST;

    public List<PaperHistoryItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<PaperHistoryItem> LIST) {
        this.LIST = LIST;
    }
}
