/*
 * Pairs a LIST of PlatformDeptInfo with a DELS list of DelDept; both lists are kept by reference
 * and stay null until set.
 */
package com.obtenex.doctor.net.bean.hospital;

import java.util.List;

public class PlatformDepts {
    private List<PlatformDeptInfo> LIST;
    private List<DelDept> DELS;

    public List<PlatformDeptInfo> getLIST() {
        return LIST;
    }

    public void setLIST(List<PlatformDeptInfo> LIST) {
        this.LIST = LIST;
    }

    public List<DelDept> getDELS() {
        return DELS;
    }

    public void setDELS(List<DelDept> DELS) {
        this.DELS = DELS;
    }
}
