/*
 * Wraps a list of PatientConsultRecord; getLIST returns the stored reference, which is null until
 * setLIST stores one.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class PatientConsultRecords {

    private List<PatientConsultRecord> LIST;

    public List<PatientConsultRecord> getLIST() {
        return LIST;
    }

    public void setLIST(List<PatientConsultRecord> LIST) {
        this.LIST = LIST;
    }
}
