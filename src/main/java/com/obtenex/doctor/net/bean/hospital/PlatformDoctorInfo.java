/*
 * Mutable holder with fifteen fields: three longs (USERID, BIRTHDAY, UTIME), five Strings and
 * seven ints. Every setter stores its value unchecked, so an unset int or long reads as 0 and an
 * unset String as null. A reader cannot tell a stored 0 from a value that was never set.
 */
package com.obtenex.doctor.net.bean.hospital;

public class PlatformDoctorInfo{
    /**
     * A long, the same type as USERID in DelPerson, so the two compare directly with no cast.
     */
    private long USERID;
    private String USERNAME;
    private String HEADPORTRAIT;
    private String PHONE;
    private int SEX;
    /**
     * A raw long with no unit or range enforced; 0 is both the default and a value that can be
     * stored.
     */
    private long BIRTHDAY;
    /**
     * Named HOSPITALID here, while the hospital beans use HOSID; all of them are int.
     */
    private int HOSPITALID;
    private int DEPTID;
    /**
     * DEPTNAME and DEPTID are each stored as given, so nothing in this class ties the name to that
     * id.
     */
    private String DEPTNAME;
    private int JOBTITLE;
    private int DOCTORTYPE;
    private int REFERRAL;
    private int CONSULTATION;
    private String PROFICIENT;
    private long UTIME;

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public void setDEPTNAME(String DEPTNAME) {
        this.DEPTNAME = DEPTNAME;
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

    public String getHEADPORTRAIT() {
        return HEADPORTRAIT;
    }

    public void setHEADPORTRAIT(String HEADPORTRAIT) {
        this.HEADPORTRAIT = HEADPORTRAIT;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public long getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(long BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public int getHOSPITALID() {
        return HOSPITALID;
    }

    public void setHOSPITALID(int HOSPITALID) {
        this.HOSPITALID = HOSPITALID;
    }

    public int getDEPTID() {
        return DEPTID;
    }

    public void setDEPTID(int DEPTID) {
        this.DEPTID = DEPTID;
    }

    public int getJOBTITLE() {
        return JOBTITLE;
    }

    public void setJOBTITLE(int JOBTITLE) {
        this.JOBTITLE = JOBTITLE;
    }

    public int getDOCTORTYPE() {
        return DOCTORTYPE;
    }

    public void setDOCTORTYPE(int DOCTORTYPE) {
        this.DOCTORTYPE = DOCTORTYPE;
    }

    public String getPROFICIENT() {
        return PROFICIENT;
    }

    public void setPROFICIENT(String PROFICIENT) {
        this.PROFICIENT = PROFICIENT;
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
