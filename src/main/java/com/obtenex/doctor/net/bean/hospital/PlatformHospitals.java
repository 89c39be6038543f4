/*
 * Pairs a LIST of PlatformHospitalInfo with a DELS list of DelHospital; both references are stored
 * as given, not copied, and stay null until set.
 */
package com.obtenex.doctor.net.bean.hospital;

import java.util.List;

public class PlatformHospitals {
    private List<PlatformHospitalInfo> LIST;
    private List<DelHospital> DELS;

    public List<PlatformHospitalInfo> getLIST() {
        return LIST;
    }

    public void setLIST(List<PlatformHospitalInfo> LIST) {
        this.LIST = LIST;
    }

    public List<DelHospital> getDELS() {
        return DELS;
    }

    public void setDELS(List<DelHospital> DELS) {
        this.DELS = DELS;
    }
}
