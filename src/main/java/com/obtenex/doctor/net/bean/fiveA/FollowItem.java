/*
 * Describes one follow entry: an AID, the user id and name, the POS, DOWN and JJTYPE codes, a
 * float DIAM, a long FWTIME and an int NUM count. Each getter returns its stored value unchanged.
 */
package com.obtenex.doctor.net.bean.fiveA;

public class FollowItem {
    private int AID;
    /**
     * Held as an int here, while FiveACaseItem and FiveARecordItem keep USERID as a long, so this
     * field can hold ids only up to 2,147,483,647.
     */
    private int USERID;
    private String USERNAME;
    private int POS;
    private int DOWN;
    private float DIAM;
    private int JJTYPE;
    /**
     * A long, like FWTIME in FiveACaseItem; no unit is fixed in this class.
     */
    private long FWTIME;
    /**
     * An int count whose meaning is not defined here; unset, it reads 0.
     */
    private int NUM;

    public int getAID() {
        return AID;
    }

    public void setAID(int AID) {
        this.AID = AID;
    }

    public int getUSERID() {
        return USERID;
    }

    public void setUSERID(int USERID) {
        this.USERID = USERID;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public int getPOS() {
        return POS;
    }

    public void setPOS(int POS) {
        this.POS = POS;
    }

    public int getDOWN() {
        return DOWN;
    }

    public void setDOWN(int DOWN) {
        this.DOWN = DOWN;
    }

    public float getDIAM() {
        return DIAM;
    }

    public void setDIAM(float DIAM) {
        this.DIAM = DIAM;
    }

    public int getJJTYPE() {
        return JJTYPE;
    }

    public void setJJTYPE(int JJTYPE) {
        this.JJTYPE = JJTYPE;
    }

    public long getFWTIME() {
        return FWTIME;
    }

    public void setFWTIME(long FWTIME) {
        this.FWTIME = FWTIME;
    }

    public int getNUM() {
        return NUM;
    }

    public void setNUM(int NUM) {
        this.NUM = NUM;
    }
}
