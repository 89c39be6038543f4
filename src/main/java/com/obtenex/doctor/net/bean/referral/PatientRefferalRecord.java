/*
 * Describes one record linking two parties. One is an unprefixed group (USERID, USERTYPE,
 * USERNAME, PHOTO, HOSPITAL) and the other a B-prefixed group (BAPPLYID, BAPPLYTYPE, BAPPLYNAME,
 * BAPPLYSEX, BAPPLYPHOTO, BHOSPITAL), alongside REFERRALID, STATUS and CREATETIME. With no
 * annotations, each JSON key equals its field name, so renaming a field leaves that value at its
 * default on parse.
 */
package com.obtenex.doctor.net.bean.referral;

public class PatientRefferalRecord {
    /**
     * An int, while both user ids below are long; an id beyond 2147483647 fits those but not this
     * one.
     */
    private int REFERRALID;
    private long USERID;
    private int USERTYPE;
    private String USERNAME;
    private String PHOTO;
    private String HOSPITAL;
    private long BAPPLYID;
    private int BAPPLYTYPE;
    private String BAPPLYNAME;
    /**
     * Only the B-prefixed group has a sex field; the unprefixed group has none.
     */
    private int BAPPLYSEX;
    private String BAPPLYPHOTO;
    private String BHOSPITAL;
    /**
     * Plain int that is 0 when absent, so 0 doubles as the missing value; this class defines no
     * named constants for it.
     */
    private int STATUS;
    /**
     * A long like the two ids; the class leaves its unit and any conversion to callers.
     */
    private long CREATETIME;


    public int getREFERRALID() {
        return REFERRALID;
    }

    public void setREFERRALID(int REFERRALID) {
        this.REFERRALID = REFERRALID;
    }

    public long getUSERID() {
        return USERID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    public int getUSERTYPE() {
        return USERTYPE;
    }

    public void setUSERTYPE(int USERTYPE) {
        this.USERTYPE = USERTYPE;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public String getHOSPITAL() {
        return HOSPITAL;
    }

    public void setHOSPITAL(String HOSPITAL) {
        this.HOSPITAL = HOSPITAL;
    }

    public long getBAPPLYID() {
        return BAPPLYID;
    }

    public void setBAPPLYID(long BAPPLYID) {
        this.BAPPLYID = BAPPLYID;
    }

    public int getBAPPLYTYPE() {
        return BAPPLYTYPE;
    }

    public void setBAPPLYTYPE(int BAPPLYTYPE) {
        this.BAPPLYTYPE = BAPPLYTYPE;
    }

    public String getBAPPLYNAME() {
        return BAPPLYNAME;
    }

    public void setBAPPLYNAME(String BAPPLYNAME) {
        this.BAPPLYNAME = BAPPLYNAME;
    }

    public int getBAPPLYSEX() {
        return BAPPLYSEX;
    }

    public void setBAPPLYSEX(int BAPPLYSEX) {
        this.BAPPLYSEX = BAPPLYSEX;
    }

    public String getBAPPLYPHOTO() {
        return BAPPLYPHOTO;
    }

    public void setBAPPLYPHOTO(String BAPPLYPHOTO) {
        this.BAPPLYPHOTO = BAPPLYPHOTO;
    }

    public String getBHOSPITAL() {
        return BHOSPITAL;
    }

    public void setBHOSPITAL(String BHOSPITAL) {
        this.BHOSPITAL = BHOSPITAL;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }
}
