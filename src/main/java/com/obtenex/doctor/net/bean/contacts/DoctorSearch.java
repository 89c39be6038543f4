/*
 * Wraps a doctor search result as one list field, USERLIST, of DoctorInfo entries.
 */
package com.obtenex.doctor.net.bean.contacts;

import java.util.List;

public class DoctorSearch {
    private List<DoctorInfo> USERLIST;

    public List<DoctorInfo> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<DoctorInfo> USERLIST) {
        this.USERLIST = USERLIST;
    }
}
