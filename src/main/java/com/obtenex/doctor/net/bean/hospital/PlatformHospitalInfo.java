/*
 * Holds one row: an int HOSID, the Strings HOSNAME and HOSLOGO, a long UTIME and five more ints,
 * all unchecked and defaulting to 0 or null. Compared with HospitalInfo it has no HOSDESC or
 * FILELIST and adds UTIME.
 */
package com.obtenex.doctor.net.bean.hospital;

public class PlatformHospitalInfo {

    /**
     * An int, the same type as HOSID in DelHospital and HospitalInfo, so ids from those beans
     * compare directly.
     */
    private int HOSID;
    private String HOSNAME;
    private String HOSLOGO;
    private int LEVEL;
    private int UNLEVEL;
    private long UTIME;
    private int WTING;
    private int REFERRAL;
    private int CONSULTATION;

    /**
     * The WTING accessors come before HOSID's, out of field order; this has no effect on
     * behaviour.
     */
    public int getWTING() {
        return WTING;
    }

    public void setWTING(int WTING) {
        this.WTING = WTING;
    }

    public int getHOSID() {
        return HOSID;
    }

    public void setHOSID(int HOSID) {
        this.HOSID = HOSID;
    }

    public String getHOSNAME() {
        return HOSNAME;
    }

    public void setHOSNAME(String HOSNAME) {
        this.HOSNAME = HOSNAME;
    }

    public String getHOSLOGO() {
        return HOSLOGO;
    }

    public void setHOSLOGO(String HOSLOGO) {
        this.HOSLOGO = HOSLOGO;
    }

    public int getLEVEL() {
        return LEVEL;
    }

    public void setLEVEL(int LEVEL) {
        this.LEVEL = LEVEL;
    }

    public int getUNLEVEL() {
        return UNLEVEL;
    }

    public void setUNLEVEL(int UNLEVEL) {
        this.UNLEVEL = UNLEVEL;
    }

    public long getUTIME() {
        return UTIME;
    }

    public void setUTIME(long UTIME) {
        this.UTIME = UTIME;
    }

    public int getREFERRAL() {
        return REFERRAL;
    }

    public void setREFERRAL(int REFERRAL) {
        this.REFERRAL = REFERRAL;
    }

    public int getCONSULTATION() {
        return CONSULTATION;
    }

    public void setCONSULTATION(int CONSULTATION) {
        this.CONSULTATION = CONSULTATION;
    }
}
