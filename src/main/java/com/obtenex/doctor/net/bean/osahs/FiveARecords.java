/*
 * Models a list of per-user summaries: FiveARecords wraps LIST, and each FiveARecordItem carries
 * identity fields plus a set of int, float and long counters and measures. Every field is private
 * with a getter and setter that pass the value straight through, with no checks or conversion.
 * Nothing renames the fields, so a mapper binding by field name needs keys spelled exactly like
 * the upper-case names, such as SM_HIS.
 */
package com.obtenex.doctor.net.bean.osahs;

import java.util.List;

public class FiveARecords {
            /**
             * The deeper indentation has no effect; this is an ordinary instance field, null until
             * setLIST runs or a mapper fills it.
             */
            private List<FiveARecordItem> LIST;


    public List<FiveARecordItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<FiveARecordItem> LIST) {
        this.LIST = LIST;
    }

    /**
     * Static nested, so instances need no enclosing FiveARecords object and can be created on
     * their own.
     */
    public static class FiveARecordItem{
        /**
         * Ids and times are long here, so values beyond the int range fit; numeric fields default
         * to 0 and the String fields to null when unset.
         */
        private long USERID;
        private String USERNAME;
        private String HEADPORTRAIT;
        private int SEX;
        private long BIRTHDAY;
        private String DISEASE;
        private int SM_HIS;
        private int SM_NUM;
        private int POS;
        private int DOWN;
        /**
         * DIAM is a float here while JJDataItem declares DIAM as a double, so copying a value from
         * JJDataItem into this field needs a narrowing cast.
         */
        private float DIAM;
        private int JJTYPE;
        private int CTNUM;
        private long LASTTIME;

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

        public String getDISEASE() {
            return DISEASE;
        }

        public void setDISEASE(String DISEASE) {
            this.DISEASE = DISEASE;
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

        public int getCTNUM() {
            return CTNUM;
        }

        public void setCTNUM(int CTNUM) {
            this.CTNUM = CTNUM;
        }

        public long getLASTTIME() {
            return LASTTIME;
        }

        public void setLASTTIME(long LASTTIME) {
            this.LASTTIME = LASTTIME;
        }
    }
}
