/*
 * Wraps a single int ACOUNT, which reads 0 until its setter runs.
 */
package com.obtenex.doctor.net.bean.osahs;

public class CaseCount {
    private int ACOUNT;

    public int getACOUNT() {
        return ACOUNT;
    }

    public void setACOUNT(int ACOUNT) {
        this.ACOUNT = ACOUNT;
    }
}
