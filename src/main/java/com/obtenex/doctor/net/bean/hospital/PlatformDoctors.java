/*
 * Pairs a LIST of PlatformDoctorInfo with a DELS list of DelPerson; both are stored and returned
 * by reference and are null until set.
 */
package com.obtenex.doctor.net.bean.hospital;

import java.util.List;

public class PlatformDoctors {
    private List<PlatformDoctorInfo> LIST;
    private List<DelPerson> DELS;

    public List<PlatformDoctorInfo> getLIST() {
        return LIST;
    }

    public void setLIST(List<PlatformDoctorInfo> LIST) {
        this.LIST = LIST;
    }

    public List<DelPerson> getDELS() {
        return DELS;
    }

    public void setDELS(List<DelPerson> DELS) {
        this.DELS = DELS;
    }
}
