/*
 * Plain mutable holder pairing an int DEPTID with a long UTIME; both read as 0 until their setters
 * run.
 */
package com.obtenex.doctor.net.bean.hospital;

public class DelDept {
    private int DEPTID;
    private long UTIME;

    public int getDEPTID() {
        return DEPTID;
    }

    public void setDEPTID(int DEPTID) {
        this.DEPTID = DEPTID;
    }

    public long getUTIME() {
        return UTIME;
    }

    public void setUTIME(long UTIME) {
        this.UTIME = UTIME;
    }
}
