/*
 * Holds one row of a consultation list: consultation and patient ids, patient details, applicant
 * details, a type id and description, a price, two time values, a status and a group id. Accessors
 * only read or write fields, with no validation, so numbers read 0 and strings null until set.
 * ConsultRecords wraps a list of these.
 */
package com.obtenex.doctor.net.bean.consult;

public class ConsultRecord {

    /**
     * CONSULTATIONID is int while PATIENTID and BAPPLYID are long; only the long fields can hold
     * ids above 2,147,483,647, and widening CONSULTATIONID would also change its getter and setter
     * signatures.
     */
    private int CONSULTATIONID;
    private long PATIENTID;
    private String PATIENTNAME;
    private int PATIENTSEX;
    private long PATIENTBIRTHDAY;
    private String PATIENTPHOTO;
    private long BAPPLYID;
    private int BAPPLYTYPE;
    private String BAPPLYNAME;
    private int BAPPLYSEX;
    private String BAPPLYPHOTO;
    /**
     * JOBTITLE is a String here but an int in ConsultDetail, so the same value taken from the two
     * types needs converting before it can be compared.
     */
    private String JOBTITLE;
    private int TYPEID;
    private String TYPEDESC;
    /**
     * PRICE is a float, so an amount like 19.9 is held as the nearest binary float, not exactly
     * 19.9, which matters when amounts are summed or compared for equality.
     */
    private float PRICE;
    /**
     * TIME is a long here, while PatientConsultRecord stores its TIME as an int; both are copied
     * in and out unchanged, with no unit applied.
     */
    private long TIME;
    /**
     * STATUS is a raw int code; nothing in this class limits or interprets it.
     */
    private int STATUS;
    private long CREATETIME;
    private int GROUPID;

    public int getCONSULTATIONID() {
        return CONSULTATIONID;
    }

    public void setCONSULTATIONID(int CONSULTATIONID) {
        this.CONSULTATIONID = CONSULTATIONID;
    }

    public long getPATIENTID() {
        return PATIENTID;
    }

    public void setPATIENTID(long PATIENTID) {
        this.PATIENTID = PATIENTID;
    }

    public String getPATIENTNAME() {
        return PATIENTNAME;
    }

    public void setPATIENTNAME(String PATIENTNAME) {
        this.PATIENTNAME = PATIENTNAME;
    }

    public int getPATIENTSEX() {
        return PATIENTSEX;
    }

    public void setPATIENTSEX(int PATIENTSEX) {
        this.PATIENTSEX = PATIENTSEX;
    }

    public long getPATIENTBIRTHDAY() {
        return PATIENTBIRTHDAY;
    }

    public void setPATIENTBIRTHDAY(long PATIENTBIRTHDAY) {
        this.PATIENTBIRTHDAY = PATIENTBIRTHDAY;
    }

    public String getPATIENTPHOTO() {
        return PATIENTPHOTO;
    }

    public void setPATIENTPHOTO(String PATIENTPHOTO) {
        this.PATIENTPHOTO = PATIENTPHOTO;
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

    public String getJOBTITLE() {
        return JOBTITLE;
    }

    public void setJOBTITLE(String JOBTITLE) {
        this.JOBTITLE = JOBTITLE;
    }

    public int getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }

    public String getTYPEDESC() {
        return TYPEDESC;
    }

    public void setTYPEDESC(String TYPEDESC) {
        this.TYPEDESC = TYPEDESC;
    }

    public float getPRICE() {
        return PRICE;
    }

    public void setPRICE(float PRICE) {
        this.PRICE = PRICE;
    }

    public long getTIME() {
        return TIME;
    }

    public void setTIME(long TIME) {
        this.TIME = TIME;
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

    public int getGROUPID() {
        return GROUPID;
    }

    public void setGROUPID(int GROUPID) {
        this.GROUPID = GROUPID;
    }
}
