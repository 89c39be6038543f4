/*
 * Wraps one USERINFOBean record with a doctor's role and type codes, contact and portrait,
 * hospital and department, teaching and job codes, fees and addresses, service settings and a
 * DutyTime list. The outer class only stores that reference, which is null until set, and every
 * accessor passes its value through unchanged. Several fields share names with
 * DoctorOtherBean.DoctorInfo but not always types: here PRICE and USERID are int.
 */
package com.obtenex.doctor.net.bean.user;

import com.obtenex.doctor.net.bean.common.DutyTime;

import java.util.List;

public class DoctorSelfBean {

    /**
     * The type name matches the uppercase field; null until setUSERINFO is called.
     */
    private USERINFOBean USERINFO;

    public USERINFOBean getUSERINFO() {
        return USERINFO;
    }

    public void setUSERINFO(USERINFOBean USERINFO) {
        this.USERINFO = USERINFO;
    }

    /**
     * Static nested class, so it can be filled without a DoctorSelfBean instance.
     */
    public static class USERINFOBean {

        private int DOCROLE;
        private int SEX;
        private long BIRTHDAY;
        /**
         * An int, so no fractional part can be held; the other fees here are float.
         */
        private int PRICE;
        /**
         * REGFEE, ETFEE and GFEE are float, unlike PRICE above.
         */
        private float REGFEE;
        private String ETADDS;
        private float ETFEE;
        private int DOCTORTYPE;
        /**
         * Text stored as given, with no format check.
         */
        private String MOBILE;
        private String HEADPORTRAIT;
        private String USERNAME;
        private String DEPTNAME;
        private int DEPTID;
        /**
         * Raw long; this class applies no conversion.
         */
        private long CREATETIME;
        private String INTRODUCE;
        private String PROFICIENT;
        private int HOSPITALID;
        private String GADDS;
        private float GFEE;
        private String DADDRESS;
        private int HLEVEL;
        private String HOSPITANAME;
        private int JOBTITLE;
        private int JOBTEACH;
        /**
         * Int range only, unlike the long USERID in DoctorOtherBean and DoctorSearchResult.
         */
        private int USERID;

        //服务设置
        private int REFERRAL;
        /**
         * Stored as an int, with no range enforced here.
         */
        private int CONSULTATION;
        //出诊时间
        private List<DutyTime> DUTYTIME;

        /**
         * Returns 0 when the value was never set.
         */
        public int getDOCROLE() {
            return DOCROLE;
        }

        public void setDOCROLE(int DOCROLE) {
            this.DOCROLE = DOCROLE;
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
         * Accepts any long, including 0 or negatives.
         */
        public void setBIRTHDAY(long BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        /**
         * Returns the int as held, so mixing it with the float fees below widens it to float.
         */
        public int getPRICE() {
            return PRICE;
        }

        public void setPRICE(int PRICE) {
            this.PRICE = PRICE;
        }

        public String getETADDS() {
            return ETADDS;
        }

        public void setETADDS(String ETADDS) {
            this.ETADDS = ETADDS;
        }

        public int getDOCTORTYPE() {
            return DOCTORTYPE;
        }

        public void setDOCTORTYPE(int DOCTORTYPE) {
            this.DOCTORTYPE = DOCTORTYPE;
        }

        public String getHEADPORTRAIT() {
            return HEADPORTRAIT;
        }

        public void setHEADPORTRAIT(String HEADPORTRAIT) {
            this.HEADPORTRAIT = HEADPORTRAIT;
        }

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        /**
         * No unit conversion; the long is returned as stored.
         */
        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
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

        public int getHOSPITALID() {
            return HOSPITALID;
        }

        public void setHOSPITALID(int HOSPITALID) {
            this.HOSPITALID = HOSPITALID;
        }

        public String getGADDS() {
            return GADDS;
        }

        public void setGADDS(String GADDS) {
            this.GADDS = GADDS;
        }

        public String getDADDRESS() {
            return DADDRESS;
        }

        public void setDADDRESS(String DADDRESS) {
            this.DADDRESS = DADDRESS;
        }

        /**
         * Returns the float as stored, carrying any binary rounding.
         */
        public float getETFEE() {
            return ETFEE;
        }

        public void setETFEE(float ETFEE) {
            this.ETFEE = ETFEE;
        }

        public String getHOSPITANAME() {
            return HOSPITANAME;
        }

        public void setHOSPITANAME(String HOSPITANAME) {
            this.HOSPITANAME = HOSPITANAME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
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

        public float getREGFEE() {
            return REGFEE;
        }

        /**
         * Any float is accepted, including negative values or NaN.
         */
        public void setREGFEE(float REGFEE) {
            this.REGFEE = REGFEE;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public int getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(int DEPTID) {
            this.DEPTID = DEPTID;
        }

        public float getGFEE() {
            return GFEE;
        }

        public void setGFEE(float GFEE) {
            this.GFEE = GFEE;
        }

        /**
         * Returns an int, so passing it where a long id is expected widens it without loss.
         */
        public int getUSERID() {
            return USERID;
        }

        /**
         * Accepts only int values; a long id has to be cast before it fits here, and the cast
         * drops high bits if the id is out of int range.
         */
        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public int getHLEVEL() {
            return HLEVEL;
        }

        public void setHLEVEL(int HLEVEL) {
            this.HLEVEL = HLEVEL;
        }

        /**
         * Hands out the live list, so edits through it change this record.
         */
        public List<DutyTime> getDUTYTIME() {
            return DUTYTIME;
        }

        /**
         * Keeps the caller's list instance rather than a copy.
         */
        public void setDUTYTIME(List<DutyTime> DUTYTIME) {
            this.DUTYTIME = DUTYTIME;
        }

        /**
         * Returns 0 when the value was never supplied.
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

        /**
         * Accepts any int; no set of allowed codes is enforced.
         */
        public void setCONSULTATION(int CONSULTATION) {
            this.CONSULTATION = CONSULTATION;
        }
    }
}
