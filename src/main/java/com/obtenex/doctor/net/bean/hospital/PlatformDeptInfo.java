/*
 * Holds two int ids, a DEPTNAME String and a long UPTIME, all unchecked. The time field is named
 * UPTIME here, so its accessors are getUPTIME and setUPTIME, not the UTIME pair that DelDept has.
 */
package com.obtenex.doctor.net.bean.hospital;

public class PlatformDeptInfo {

    private int HOSID;
    private int DEPTID;
    private String DEPTNAME;
    private long UPTIME;

    public int getHOSID() {
        return HOSID;
    }

    public void setHOSID(int HOSID) {
        this.HOSID = HOSID;
    }

    public int getDEPTID() {
        return DEPTID;
    }

    public void setDEPTID(int DEPTID) {
        this.DEPTID = DEPTID;
    }

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public void setDEPTNAME(String DEPTNAME) {
        this.DEPTNAME = DEPTNAME;
    }

    public long getUPTIME() {
        return UPTIME;
    }

    public void setUPTIME(long UPTIME) {
        this.UPTIME = UPTIME;
    }
}
