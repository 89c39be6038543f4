/*
 * Describes one case entry: user profile fields, several int codes, a float DIAM, three long times
 * and a list of MedicineBean entries. The fields are upper-case with no @SerializedName, so a
 * name-based mapper such as Gson must find keys spelled the same way. Every accessor is a plain
 * getter or setter with no checks, and an unset int or long reads 0.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

public class FiveACaseItem {

    private long BIRTHDAY;
    private long USERID;
    private String USERNAME;
    /**
     * Kept as a String; this class defines no format for it.
     */
    private String HEADPORTRAIT;
    private int SEX;
    /**
     * The only float among these fields, so it can hold fractional values that the int codes
     * beside it cannot.
     */
    private float DIAM;
    private int POS;
    private int SM_NUM;
    private int JJTYPE;
    private int SM_HIS;
    private int DOWN;
    /**
     * These three times are longs returned unchanged by their getters. No order between STARTTIME
     * and ENDTIME is enforced here.
     */
    private long ENDTIME;
    private long FWTIME;
    private long STARTTIME;
    /**
     * Null until set. The setter stores the given list reference itself, so later changes to that
     * list show through getMEDICINELIST().
     */
    private List<MedicineBean> MEDICINELIST;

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

    public int getSM_HIS() {
        return SM_HIS;
    }

    public void setSM_HIS(int SM_HIS) {
        this.SM_HIS = SM_HIS;
    }

    public int getSM_NUM() {
        return SM_NUM;
    }

    public void setSM_NUM(int SM_NUM) {
        this.SM_NUM = SM_NUM;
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

    public long getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(long STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public long getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(int ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public List<MedicineBean> getMEDICINELIST() {
        return MEDICINELIST;
    }

    public void setMEDICINELIST(List<MedicineBean> MEDICINELIST) {
        this.MEDICINELIST = MEDICINELIST;
    }
}
