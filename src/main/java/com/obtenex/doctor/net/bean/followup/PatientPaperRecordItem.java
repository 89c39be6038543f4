/*
 * Holds one paper record of a patient as a plain bean of ids, status and times. It carries most of
 * PaperRecordList's LISTBean fields with the same types, but reads CAREID into a field of that
 * name instead of through @SerializedName. It adds DOCTORID and ENJOIN and leaves out CR_ID,
 * USERID, SEX, USERNAME, BIRTHDAY and HEADPORTRAIT. Accessors only store and return values.
 */
package com.obtenex.doctor.net.bean.followup;

public class PatientPaperRecordItem {

    private long DOCTORID;

    public long getDOCTORID() {
        return DOCTORID;
    }

    public void setDOCTORID(long DOCTORID) {
        this.DOCTORID = DOCTORID;
    }

    public int getCAREID() {
        return CAREID;
    }

    public void setCAREID(int CAREID) {
        this.CAREID = CAREID;
    }

    public int getPAPERID() {
        return PAPERID;
    }

    public void setPAPERID(int PAPERID) {
        this.PAPERID = PAPERID;
    }

    public int getPR_ID() {
        return PR_ID;
    }

    public void setPR_ID(int PR_ID) {
        this.PR_ID = PR_ID;
    }

    public long getWRITE_USER() {
        return WRITE_USER;
    }

    public void setWRITE_USER(long WRITE_USER) {
        this.WRITE_USER = WRITE_USER;
    }

    public int getWRITE_TYPE() {
        return WRITE_TYPE;
    }

    public void setWRITE_TYPE(int WRITE_TYPE) {
        this.WRITE_TYPE = WRITE_TYPE;
    }

    public String getPAPERNAME() {
        return PAPERNAME;
    }

    public void setPAPERNAME(String PAPERNAME) {
        this.PAPERNAME = PAPERNAME;
    }

    public String getENJOIN() {
        return ENJOIN;
    }

    public void setENJOIN(String ENJOIN) {
        this.ENJOIN = ENJOIN;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getCARETIME() {
        return CARETIME;
    }

    public void setCARETIME(int CARETIME) {
        this.CARETIME = CARETIME;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public long getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(long STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public long getSUCCTIME() {
        return SUCCTIME;
    }

    public void setSUCCTIME(long SUCCTIME) {
        this.SUCCTIME = SUCCTIME;
    }

    private int CAREID;
    private int PAPERID;
    private int PR_ID;
    private long WRITE_USER;
    private int WRITE_TYPE;
    private String PAPERNAME;
    private String ENJOIN;
    /**
     * STATUS is a raw int. FollowMeasureItem's STATUS_* constants are not referenced here, so
     * nothing ties its values to them.
     */
    private int STATUS;
    /**
     * CARETIME is the only int among the time-named fields; the others are longs.
     */
    private int CARETIME;
    private long CREATETIME;
    private long STARTTIME;
    private long SUCCTIME;

}
