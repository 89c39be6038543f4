/*
 * Wraps a list of DoctorInfo entries in one field, LIST, with plain accessors.
 */
package com.obtenex.doctor.net.bean.contacts;

import java.util.List;

public class DoctorSet {
    private List<DoctorInfo> LIST;

    public List<DoctorInfo> getLIST() {
        return LIST;
    }

    public void setLIST(List<DoctorInfo> LIST) {
        this.LIST = LIST;
    }
}
