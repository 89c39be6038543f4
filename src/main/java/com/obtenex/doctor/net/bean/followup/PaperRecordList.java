/*
 * Models a list of paper records, each a LISTBean of patient, paper and timing fields, bound
 * through Gson annotations. Only one field is renamed: the key CAREID fills PaperRecordItem, which
 * callers read with getPaperRecordItem. Every other field takes its key from its name as spelled.
 * All accessors only store and return values.
 */
package com.obtenex.doctor.net.bean.followup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaperRecordList {
    /**
     * Stays null when not set, so callers can get null as well as an empty list.
     */
    private List<LISTBean> LIST;

    public List<LISTBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<LISTBean> LIST) {
        this.LIST = LIST;
    }

    /**
     * Static nested, so it can be created without an enclosing PaperRecordList instance, which
     * Gson needs in order to build it.
     */
    public static class LISTBean {

        /**
         * BIRTHDAY and the other time fields are longs while CARETIME is an int, so a value beyond
         * int range does not fit CARETIME.
         */
        private long BIRTHDAY;
        private int CARETIME;
        private long CREATETIME;
        private int CR_ID;
        private String HEADPORTRAIT;

        public int getPaperRecordItem() {
            return PaperRecordItem;
        }

        public void setPaperRecordItem(int PaperRecordItem) {
            this.PaperRecordItem = PaperRecordItem;
        }

        private int PAPERID;
        /**
         * Maps the key CAREID to a field named PaperRecordItem. Renaming the Java field leaves
         * parsing unchanged, but changing the annotation string changes which key is read.
         * PatientPaperRecordItem reads the same key into a plain field named CAREID.
         */
        @SerializedName("CAREID")
        private int PaperRecordItem;
        private String PAPERNAME;
        private int PR_ID;

        public int getCR_ID() {
            return CR_ID;
        }

        public void setCR_ID(int CR_ID) {
            this.CR_ID = CR_ID;
        }

        public int getPR_ID() {
            return PR_ID;
        }

        public void setPR_ID(int PR_ID) {
            this.PR_ID = PR_ID;
        }

        public long getWRITE_USER() {
            return WRITE_USER;
        }

        public void setWRITE_USER(long WRITE_USER) {
            this.WRITE_USER = WRITE_USER;
        }

        public int getWRITE_TYPE() {
            return WRITE_TYPE;
        }

        public void setWRITE_TYPE(int WRITE_TYPE) {
            this.WRITE_TYPE = WRITE_TYPE;
        }

        /**
         * WRITE_USER is a long here, while FollowMeasureItem and PatientMeasureRecordItem declare
         * it as int. Copying this value into those classes needs a cast that drops the high bits.
         */
        private long WRITE_USER;
        private int WRITE_TYPE;

        public int getPAPERID() {
            return PAPERID;
        }

        public void setPAPERID(int PAPERID) {
            this.PAPERID = PAPERID;
        }

        public String getPAPERNAME() {
            return PAPERNAME;
        }

        public void setPAPERNAME(String PAPERNAME) {
            this.PAPERNAME = PAPERNAME;
        }

        public long getUSERID() {
            return USERID;
        }

        public void setUSERID(long USERID) {
            this.USERID = USERID;
        }

        public int getSEX() {
            return SEX;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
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

        public int getCARETIME() {
            return CARETIME;
        }

        public void setCARETIME(int CARETIME) {
            this.CARETIME = CARETIME;
        }

        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public long getSTARTTIME() {
            return STARTTIME;
        }

        public void setSTARTTIME(long STARTTIME) {
            this.STARTTIME = STARTTIME;
        }

        public long getSUCCTIME() {
            return SUCCTIME;
        }

        public void setSUCCTIME(long SUCCTIME) {
            this.SUCCTIME = SUCCTIME;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        /**
         * Declared after the accessors; Gson binds by name, so declaration order does not affect
         * parsing.
         */
        private long USERID;
        private int SEX;
        private String USERNAME;
        private long STARTTIME;
        private long SUCCTIME;
        private int STATUS;

        public long getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(long BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }
    }
}
