/*
 * Holds a list of PatientMeasureRecordItem under the field LIST; getLIST returns null until a list
 * is set.
 */
package com.obtenex.doctor.net.bean.followup;

import java.util.List;

public class PatientMeasureRecords {
    private List<PatientMeasureRecordItem> LIST;

    public List<PatientMeasureRecordItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<PatientMeasureRecordItem> LIST) {
        this.LIST = LIST;
    }
}
