/*
 * Holder of a long USERID and a long UTIME, both starting at 0; each setter accepts any value
 * without checks.
 */
package com.obtenex.doctor.net.bean.hospital;

public class DelPerson {

    private long USERID;
    private long UTIME;

    public long getUSERID() {
        return USERID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    public long getUTIME() {
        return UTIME;
    }

    public void setUTIME(long UTIME) {
        this.UTIME = UTIME;
    }
}
