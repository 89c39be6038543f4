/*
 * Plain mutable holder pairing an int HOSID with a long UTIME; both start at 0 and setters store
 * any value unchecked.
 */
package com.obtenex.doctor.net.bean.hospital;

public class DelHospital {
    private int HOSID;
    private long UTIME;

    public int getHOSID() {
        return HOSID;
    }

    public void setHOSID(int HOSID) {
        this.HOSID = HOSID;
    }

    public long getUTIME() {
        return UTIME;
    }

    public void setUTIME(long UTIME) {
        this.UTIME = UTIME;
    }
}
