/*
 * Holds one row of a patient's consultation list: consultation and patient ids, patient details, a
 * user's id, name, sex code and HEADPORTRAIT string, a type, hospital, department, job title, a
 * time, a status and a creation time. Accessors only read or write their fields, so each getter
 * returns whatever was last stored, or 0 or null before that. PatientConsultRecords wraps a list
 * of these.
 */
package com.obtenex.doctor.net.bean.consult;

public class PatientConsultRecord {

    private int CONSULTATIONID;
    private long PATIENTID;
    private String PATIENTNAME;
    private int PATIENTSEX;
    private long PATIENTBIRTHDAY;
    private String PATIENTPHOTO;
    /**
     * USERID is a long like PATIENTID, while CONSULTATIONID, TYPEID, TIME and STATUS are int.
     */
    private long USERID;
    private String USERNAME;
    private int SEX;
    private String HEADPORTRAIT;
    private int TYPEID;
    private String TYPEDESC;
    private String HOSPITAL;
    private String DEPT;
    /**
     * JOBTITLE is a String, matching ConsultRecord and differing from the int JOBTITLE in
     * ConsultDetail.
     */
    private String JOBTITLE;
    /**
     * TIME is an int here, unlike the long TIME in ConsultRecord, so values above 2,147,483,647
     * cannot be stored, and copying from ConsultRecord needs a cast that keeps only the low 32
     * bits.
     */
    private int TIME;
    private int STATUS;
    /**
     * CREATETIME stays a long, so it can hold values that TIME cannot.
     */
    private long CREATETIME;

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

    public long getUSERID() {
        return USERID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public String getHEADPORTRAIT() {
        return HEADPORTRAIT;
    }

    public void setHEADPORTRAIT(String HEADPORTRAIT) {
        this.HEADPORTRAIT = HEADPORTRAIT;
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

    public String getHOSPITAL() {
        return HOSPITAL;
    }

    public void setHOSPITAL(String HOSPITAL) {
        this.HOSPITAL = HOSPITAL;
    }

    public String getDEPT() {
        return DEPT;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public String getJOBTITLE() {
        return JOBTITLE;
    }

    public void setJOBTITLE(String JOBTITLE) {
        this.JOBTITLE = JOBTITLE;
    }

    public int getTIME() {
        return TIME;
    }

    public void setTIME(int TIME) {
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
}
