/*
 * Wraps one DoctorInfo record describing a doctor: identity, contact, hospital and department,
 * teaching and job codes, several fee and address fields, service settings and a DutyTime list.
 * The outer class only holds and returns that single reference, which stays null until set. Each
 * accessor in DoctorInfo stores or returns its value without checks or conversion.
 */
package com.obtenex.doctor.net.bean.user;

import com.obtenex.doctor.net.bean.common.DutyTime;

import java.util.List;

public class DoctorOtherBean {

    /**
     * Null until set, so code reading through getUSERINFO needs a null check before accessing
     * fields.
     */
    private DoctorInfo USERINFO;

    public DoctorInfo getUSERINFO() {
        return USERINFO;
    }

    public void setUSERINFO(DoctorInfo USERINFO) {
        this.USERINFO = USERINFO;
    }

    /**
     * Static nested class, so it can be built and filled independently of the wrapper.
     */
    public static class DoctorInfo {

        /**
         * Held as a long, which is wider than the int used for USERID in DoctorSelfBean's record.
         */
        private long USERID;
        /**
         * Stored as an int; no value range is enforced.
         */
        private int ISFRIEND;
        private String HEADPORTRAIT;
        private String PHONE;
        private String EMAIL;
        private int SEX;
        /**
         * Raw long with no unit conversion here.
         */
        private long BIRTHDAY;
        private int HOSPITALID;
        /**
         * Spelled HOSPITANAME, and the getter and setter keep that exact spelling.
         */
        private String HOSPITANAME;
        private int HLEVEL;
        private int DEPTID;
        private String DEPTNAME;
        private int JOBTITLE;
        private int JOBTEACH;
        private String INTRODUCE;
        private String PROFICIENT;
        private String SOURCE;
        private int DOCTORTYPE;
        private String USERNAME;
        /**
         * The fee fields are float, so amounts are binary approximations; PRICE is a float here,
         * while DoctorSelfBean keeps PRICE as an int.
         */
        private float PRICE;
        private float REGFEE;
        /**
         * Each address string below is independent of its neighbouring fee; nothing here checks
         * that both are set together.
         */
        private String DADDRESS;
        private float ETFEE;
        private String ETADDS;
        private float GFEE;
        private String GADDS;
        /**
         * Plain int with no unit applied by this class.
         */
        private int TIME;
        /**
         * Service settings are kept as ints, matching the types of the same fields in
         * DoctorSelfBean.
         */
        private int REFERRAL;
        private int CONSULTATION;
        /**
         * List of DutyTime items, stored and returned by reference without copying.
         */
        private List<DutyTime> DUTYTIME;

        public long getUSERID() {
            return USERID;
        }

        public void setUSERID(long USERID) {
            this.USERID = USERID;
        }

        public int getISFRIEND() {
            return ISFRIEND;
        }

        /**
         * Accepts any int; callers decide which values count as set.
         */
        public void setISFRIEND(int ISFRIEND) {
            this.ISFRIEND = ISFRIEND;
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

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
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

        /**
         * Accepts any long, including 0 or negative values.
         */
        public void setBIRTHDAY(long BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public int getHOSPITALID() {
            return HOSPITALID;
        }

        public void setHOSPITALID(int HOSPITALID) {
            this.HOSPITALID = HOSPITALID;
        }

        public String getHOSPITANAME() {
            return HOSPITANAME;
        }

        public void setHOSPITANAME(String HOSPITANAME) {
            this.HOSPITANAME = HOSPITANAME;
        }

        public int getHLEVEL() {
            return HLEVEL;
        }

        public void setHLEVEL(int HLEVEL) {
            this.HLEVEL = HLEVEL;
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

        public String getINTRODUCE() {
            return INTRODUCE;
        }

        public void setINTRODUCE(String INTRODUCE) {
            this.INTRODUCE = INTRODUCE;
        }

        public String getPROFICIENT() {
            return PROFICIENT;
        }

        public void setPROFICIENT(String PROFICIENT) {
            this.PROFICIENT = PROFICIENT;
        }

        public String getSOURCE() {
            return SOURCE;
        }

        public void setSOURCE(String SOURCE) {
            this.SOURCE = SOURCE;
        }

        public int getDOCTORTYPE() {
            return DOCTORTYPE;
        }

        public void setDOCTORTYPE(int DOCTORTYPE) {
            this.DOCTORTYPE = DOCTORTYPE;
        }

        /**
         * Returns the float as stored; formatting for display is left to callers.
         */
        public float getPRICE() {
            return PRICE;
        }

        public void setPRICE(float PRICE) {
            this.PRICE = PRICE;
        }

        public float getREGFEE() {
            return REGFEE;
        }

        /**
         * Stores the float unchanged; no rounding to a currency step is applied.
         */
        public void setREGFEE(float REGFEE) {
            this.REGFEE = REGFEE;
        }

        public String getDADDRESS() {
            return DADDRESS;
        }

        public void setDADDRESS(String DADDRESS) {
            this.DADDRESS = DADDRESS;
        }

        public float getETFEE() {
            return ETFEE;
        }

        /**
         * Any float is accepted, including negative values or NaN.
         */
        public void setETFEE(float ETFEE) {
            this.ETFEE = ETFEE;
        }

        public String getETADDS() {
            return ETADDS;
        }

        public void setETADDS(String ETADDS) {
            this.ETADDS = ETADDS;
        }

        public float getGFEE() {
            return GFEE;
        }

        public void setGFEE(float GFEE) {
            this.GFEE = GFEE;
        }

        public String getGADDS() {
            return GADDS;
        }

        public void setGADDS(String GADDS) {
            this.GADDS = GADDS;
        }

        public int getTIME() {
            return TIME;
        }

        public void setTIME(int TIME) {
            this.TIME = TIME;
        }

        /**
         * Hands out the live list, so removing an entry here changes this DoctorInfo.
         */
        public List<DutyTime> getDUTYTIME() {
            return DUTYTIME;
        }

        /**
         * Keeps the caller's list instance, so later edits by the caller show through this bean.
         */
        public void setDUTYTIME(List<DutyTime> DUTYTIME) {
            this.DUTYTIME = DUTYTIME;
        }

        public int getREFERRAL() {
            return REFERRAL;
        }

        /**
         * Accepts any int; this class does not restrict it to a set of codes.
         */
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
}
