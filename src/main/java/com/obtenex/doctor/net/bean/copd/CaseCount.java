/*
 * Carries one integer count, ACOUNT, with a plain getter and setter.
 */
package com.obtenex.doctor.net.bean.copd;

public class CaseCount {
    private int ACOUNT;

    public int getACOUNT() {
        return ACOUNT;
    }

    public void setACOUNT(int ACOUNT) {
        this.ACOUNT = ACOUNT;
    }
}
