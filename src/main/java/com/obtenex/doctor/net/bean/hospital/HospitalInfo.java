/*
 * Mutable holder for one HOSID record: an int id, three Strings, five more int fields and a
 * FILELIST of FileBean. Every field starts at its default, 0 for the ints and null for the Strings
 * and the list, and each setter stores its argument unchecked. The FILELIST setter keeps the
 * caller's list reference and the getter hands back that same object, so edits through either side
 * show in both.
 */
package com.obtenex.doctor.net.bean.hospital;

import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

public class HospitalInfo {
    private int HOSID;
    private String HOSNAME;
    private String HOSDESC;
    private String HOSLOGO;
    private int LEVEL;
    private int UNLEVEL;
    private int WTING;
    private int REFERRAL;
    private int CONSULTATION;
    /**
     * The only field that refers to another bean type; a null list and an empty list stay
     * distinct, since nothing here turns one into the other.
     */
    private List<FileBean> FILELIST;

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

    public String getHOSDESC() {
        return HOSDESC;
    }

    public void setHOSDESC(String HOSDESC) {
        this.HOSDESC = HOSDESC;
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

    public int getWTING() {
        return WTING;
    }

    public void setWTING(int WTING) {
        this.WTING = WTING;
    }

    public List<FileBean> getFILELIST() {
        return FILELIST;
    }

    public void setFILELIST(List<FileBean> FILELIST) {
        this.FILELIST = FILELIST;
    }

    /**
     * The REFERRAL and CONSULTATION accessors sit after FILELIST's, out of field order; their
     * placement has no effect on behaviour.
     */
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
