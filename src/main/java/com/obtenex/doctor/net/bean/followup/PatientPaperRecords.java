/*
 * Holds a list of PatientPaperRecordItem under the field LIST; getLIST returns null until a list
 * is set.
 */
package com.obtenex.doctor.net.bean.followup;

import java.util.List;

public class PatientPaperRecords {
    private List<PatientPaperRecordItem> LIST;

    public List<PatientPaperRecordItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<PatientPaperRecordItem> LIST) {
        this.LIST = LIST;
    }
}
