/*
 * Holds one measurement record of a patient as a plain bean of doctor, device and form identifiers
 * plus creation and completion times. It shares FORMID, FORKEY, MR_ID, WRITE_USER, WRITE_TYPE,
 * ENJOIN, CREATETIME, SUCCTIME, DEVICEID and DEVICENO with FollowMeasureItem, with matching types.
 * Unlike FollowMeasureItem, it is not Parcelable and has no STATUS field. Accessors only store and
 * return values.
 */
package com.obtenex.doctor.net.bean.followup;

public class PatientMeasureRecordItem {

    /**
     * DOCTORID is a long while FORMID, MR_ID and DEVICEID are ints.
     */
    private long DOCTORID;
    /**
     * DTYPE and MTYPE are raw ints; no constants are defined for them, so any value is stored as
     * given.
     */
    private int DTYPE;
    private String DOCTORNAME;
    private String DEVICENAME;
    private int FORMID;
    private int FORKEY;
    private int MTYPE;
    private int MR_ID;
    private int WRITE_USER;

    public long getDOCTORID() {
        return DOCTORID;
    }

    public void setDOCTORID(long DOCTORID) {
        this.DOCTORID = DOCTORID;
    }

    public int getDTYPE() {
        return DTYPE;
    }

    public void setDTYPE(int DTYPE) {
        this.DTYPE = DTYPE;
    }

    public String getDOCTORNAME() {
        return DOCTORNAME;
    }

    public void setDOCTORNAME(String DOCTORNAME) {
        this.DOCTORNAME = DOCTORNAME;
    }

    public int getFORMID() {
        return FORMID;
    }

    public void setFORMID(int FORMID) {
        this.FORMID = FORMID;
    }

    public int getFORKEY() {
        return FORKEY;
    }

    public void setFORKEY(int FORKEY) {
        this.FORKEY = FORKEY;
    }

    public int getMTYPE() {
        return MTYPE;
    }

    public void setMTYPE(int MTYPE) {
        this.MTYPE = MTYPE;
    }

    public int getMR_ID() {
        return MR_ID;
    }

    public void setMR_ID(int MR_ID) {
        this.MR_ID = MR_ID;
    }

    public int getWRITE_USER() {
        return WRITE_USER;
    }

    public void setWRITE_USER(int WRITE_USER) {
        this.WRITE_USER = WRITE_USER;
    }

    public int getWRITE_TYPE() {
        return WRITE_TYPE;
    }

    public void setWRITE_TYPE(int WRITE_TYPE) {
        this.WRITE_TYPE = WRITE_TYPE;
    }

    public String getENJOIN() {
        return ENJOIN;
    }

    public void setENJOIN(String ENJOIN) {
        this.ENJOIN = ENJOIN;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public long getSUCCTIME() {
        return SUCCTIME;
    }

    public void setSUCCTIME(long SUCCTIME) {
        this.SUCCTIME = SUCCTIME;
    }

    public int getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(int DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getDEVICENO() {
        return DEVICENO;
    }

    public void setDEVICENO(String DEVICENO) {
        this.DEVICENO = DEVICENO;
    }

    public String getDEVICENAME() {
        return DEVICENAME;
    }

    public void setDEVICENAME(String DEVICENAME) {
        this.DEVICENAME = DEVICENAME;
    }

    /**
     * Declared after the accessors; field position does not change the getters or name-based
     * binding.
     */
    private int WRITE_TYPE;
    private String ENJOIN;
    private long CREATETIME;
    private long SUCCTIME;

    private int DEVICEID;
    private String DEVICENO;
}
