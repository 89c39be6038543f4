/*
 * Wraps a LIST of FiveARecordItem entries. Each item is a per-user record with the same profile
 * and code fields as FiveACaseItem, plus a DISEASE string, a CTNUM count and a LASTTIME timestamp.
 * A filled FiveARecords hands out its list, and each item's getters return the stored values
 * unchanged. No field carries @SerializedName, so under Gson's default naming the JSON keys must
 * match these upper-case names exactly.
 */
package com.obtenex.doctor.net.bean.fiveA;

import java.util.List;

public class FiveARecords {
    /**
     * Null until set; an absent list and an empty one are distinct states for callers.
     */
    private List<FiveARecordItem> LIST;

    public List<FiveARecordItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<FiveARecordItem> LIST) {
        this.LIST = LIST;
    }

    /**
     * Static nested, so items can be created without an enclosing FiveARecords.
     */
    public static class FiveARecordItem {
        /**
         * A String, so any value passes; nothing here limits it to a fixed set.
         */
        private String DISEASE;
        private long BIRTHDAY;
        private long USERID;
        private String USERNAME;
        private String HEADPORTRAIT;
        private int SEX;
        /**
         * A float, unlike the int codes around it, so it keeps fractional values.
         */
        private float DIAM;
        private int POS;
        private int SM_NUM;
        private int JJTYPE;
        private int SM_HIS;
        private int DOWN;
        /**
         * An int count that reads 0 both when there are none and when it was never set.
         */
        private int CTNUM;
        /**
         * The only timestamp in this item. Unlike FiveACaseItem, it has no start, end or follow-up
         * times.
         */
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
