/*
 * Wraps the LIST key, which holds PatientRefferalRecord entries; the getter hands back the stored
 * list itself, or null when the key is absent.
 */
package com.obtenex.doctor.net.bean.referral;

import java.util.List;

public class PatientRefferalRecords {

    private List<PatientRefferalRecord> LIST;

    public List<PatientRefferalRecord> getLIST() {
        return LIST;
    }

    public void setLIST(List<PatientRefferalRecord> LIST) {
        this.LIST = LIST;
    }
}
