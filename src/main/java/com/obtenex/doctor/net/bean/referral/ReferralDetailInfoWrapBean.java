/*
 * Holds the detail of one referral: a wrapper whose single INFO field carries a
 * ReferralDetailInfo, a flat holder of patient fields, B-prefixed and D-prefixed fields, times,
 * status, reason, fee and a MedicineBean list. No method computes anything. Each getter returns
 * the stored field, and each setter overwrites it with no check or copy. Fields that are never set
 * keep Java defaults: 0 for int, long and float, and null for String and List.
 */
package com.obtenex.doctor.net.bean.referral;

import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

/**
 * Adds no logic of its own; it only wraps INFO one level deep, so readers always go through
 * getINFO first.
 */
public class ReferralDetailInfoWrapBean {
    /**
     * Null until setINFO is called, and getINFO does no check, so callers must test it before
     * reading any nested field.
     */
    private ReferralDetailInfo INFO;

    public ReferralDetailInfo getINFO() {
        return INFO;
    }

    /**
     * Replaces the whole detail object; a reference a caller took to the old one still sees the
     * old values.
     */
    public void setINFO(ReferralDetailInfo INFO) {
        this.INFO = INFO;
    }

    /**
     * Static nested class, so instances can be made without a wrapper instance and keep no link
     * back to one.
     */
    public static class ReferralDetailInfo
    {
        /**
         * The id fields here are int, unlike the long USERID in ReferralDoctorItem, so a value
         * above 2147483647 cannot be held.
         */
        private int REFERRALID;
        private int PATIENTID;
        private String PATIENTNAME;
        /**
         * Stored as a bare int; this class gives its values no meaning and accepts any int.
         */
        private int PATIENTSEX;
        /**
         * A plain long with no unit stated here; it reads 0 when never set.
         */
        private long PATIENTBIR;
        private String PATIENTPHOTO;
        private int BAPPLYID;
        private int BAPPLYTYPE;
        private String BAPPLYNAME;
        private String BAPPLYPHOTO;
        private String BHOSPITAL;
        /**
         * Held as a float, so a fee such as 0.1 is stored only approximately, and sums of many
         * fees can drift by small amounts.
         */
        private float BREGFEE;
        private String ADDRESS;
        private int DUTYPE;
        private int DID;
        private String DNAME;
        private String DPHOTO;
        private String DHOSPITAL;
        /**
         * LASTTIME, STARTTIME and CREATETIME are independent longs; nothing here orders them or
         * checks that one comes before another.
         */
        private long LASTTIME;
        private long STARTTIME;
        /**
         * Any int is accepted; this class neither names the states nor checks transitions between
         * them.
         */
        private int STATUS;
        private String REASON;
        private long CREATETIME;
        /**
         * Held by reference and null until set, so code that loops over it must guard against null
         * rather than expect an empty list.
         */
        private List<MedicineBean> MEDICINELIST;
        /**
         * Starts a group of department and job fields with a B prefix that parallels the
         * unprefixed DEPTID to JOBTEACH group below; setting one group never changes the other.
         */
        private int BDEPTID;
        private String BDEPTNAME;
        private int BJOBTITLE;
        private int BJOBTEACH;
        /**
         * Unprefixed counterparts of BDEPTID, BDEPTNAME, BJOBTITLE and BJOBTEACH above, with the
         * same types.
         */
        private int DEPTID;
        private String DEPTNAME;
        private int JOBTITLE;
        private int JOBTEACH;

        public int getREFERRALID() {
            return REFERRALID;
        }

        public void setREFERRALID(int REFERRALID) {
            this.REFERRALID = REFERRALID;
        }

        public int getPATIENTID() {
            return PATIENTID;
        }

        public void setPATIENTID(int PATIENTID) {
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

        public long getPATIENTBIR() {
            return PATIENTBIR;
        }

        public void setPATIENTBIR(long PATIENTBIR) {
            this.PATIENTBIR = PATIENTBIR;
        }

        public String getPATIENTPHOTO() {
            return PATIENTPHOTO;
        }

        public void setPATIENTPHOTO(String PATIENTPHOTO) {
            this.PATIENTPHOTO = PATIENTPHOTO;
        }

        public int getBAPPLYID() {
            return BAPPLYID;
        }

        public void setBAPPLYID(int BAPPLYID) {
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

        /**
         * Returns the stored float as is, with no rounding, so formatting it for display is left
         * to the caller.
         */
        public float getBREGFEE() {
            return BREGFEE;
        }

        /**
         * No sign or range check, so a negative fee is stored as given.
         */
        public void setBREGFEE(float BREGFEE) {
            this.BREGFEE = BREGFEE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public int getDUTYPE() {
            return DUTYPE;
        }

        public void setDUTYPE(int DUTYPE) {
            this.DUTYPE = DUTYPE;
        }

        public int getDID() {
            return DID;
        }

        public void setDID(int DID) {
            this.DID = DID;
        }

        public String getDNAME() {
            return DNAME;
        }

        public void setDNAME(String DNAME) {
            this.DNAME = DNAME;
        }

        public String getDPHOTO() {
            return DPHOTO;
        }

        public void setDPHOTO(String DPHOTO) {
            this.DPHOTO = DPHOTO;
        }

        public String getDHOSPITAL() {
            return DHOSPITAL;
        }

        public void setDHOSPITAL(String DHOSPITAL) {
            this.DHOSPITAL = DHOSPITAL;
        }

        public long getLASTTIME() {
            return LASTTIME;
        }

        public void setLASTTIME(long LASTTIME) {
            this.LASTTIME = LASTTIME;
        }

        public long getSTARTTIME() {
            return STARTTIME;
        }

        public void setSTARTTIME(long STARTTIME) {
            this.STARTTIME = STARTTIME;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public String getREASON() {
            return REASON;
        }

        public void setREASON(String REASON) {
            this.REASON = REASON;
        }

        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        /**
         * Returns the same list object this bean holds, not a copy, so a caller's edits to it also
         * change the bean.
         */
        public List<MedicineBean> getMEDICINELIST() {
            return MEDICINELIST;
        }

        /**
         * Stores the caller's list itself; later edits the caller makes to that list show up here
         * too.
         */
        public void setMEDICINELIST(List<MedicineBean> MEDICINELIST) {
            this.MEDICINELIST = MEDICINELIST;
        }

        public int getBDEPTID() {
            return BDEPTID;
        }

        public void setBDEPTID(int BDEPTID) {
            this.BDEPTID = BDEPTID;
        }

        public String getBDEPTNAME() {
            return BDEPTNAME;
        }

        public void setBDEPTNAME(String BDEPTNAME) {
            this.BDEPTNAME = BDEPTNAME;
        }

        public int getBJOBTITLE() {
            return BJOBTITLE;
        }

        public void setBJOBTITLE(int BJOBTITLE) {
            this.BJOBTITLE = BJOBTITLE;
        }

        public int getBJOBTEACH() {
            return BJOBTEACH;
        }

        public void setBJOBTEACH(int BJOBTEACH) {
            this.BJOBTEACH = BJOBTEACH;
        }

        public int getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(int DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        public int getJOBTITLE() {
            return JOBTITLE;
        }

        public void setJOBTITLE(int JOBTITLE) {
            this.JOBTITLE = JOBTITLE;
        }

        public int getJOBTEACH() {
            return JOBTEACH;
        }

        public void setJOBTEACH(int JOBTEACH) {
            this.JOBTEACH = JOBTEACH;
        }
    }
}
