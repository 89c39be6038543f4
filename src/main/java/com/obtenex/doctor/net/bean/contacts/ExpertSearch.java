/*
 * Models an expert search result as an outer holder with a USERLIST field and a nested item type.
 * Each item carries one entry's identity, profile and workplace fields. The accessors store and
 * return values unchanged, so a list that was never set stays null.
 */
package com.obtenex.doctor.net.bean.contacts;

import java.util.List;

public class ExpertSearch {
    private List<ExpertSearchItem> USERLIST;

    public List<ExpertSearchItem> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<ExpertSearchItem> USERLIST) {
        this.USERLIST = USERLIST;
    }

    /**
     * Declared static nested, so an item can be created without an enclosing ExpertSearch
     * instance.
     */
    public static class ExpertSearchItem {
        private long USERID;
        private int TYPE;
        /**
         * TYPE holds a numeric code and TYPE_DESC a separate text; neither is derived from the
         * other here, so both must be set.
         */
        private String TYPE_DESC;
        private int SEX;
        /**
         * Held as a long, with no conversion in either accessor.
         */
        private long BIRTHDAY;
        private String USERNAME;
        private String HEADPORTRAIT;
        private String HOSPITAL;
        /**
         * JOBTITLE is text here, while TeamMember keeps jobTitle as an int, so the value cannot be
         * copied across directly.
         */
        private String JOBTITLE;
        private String DEPT;

        public long getUSERID() {
            return USERID;
        }

        public void setUSERID(long USERID) {
            this.USERID = USERID;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getTYPE_DESC() {
            return TYPE_DESC;
        }

        public void setTYPE_DESC(String TYPE_DESC) {
            this.TYPE_DESC = TYPE_DESC;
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

        public String getHOSPITAL() {
            return HOSPITAL;
        }

        public void setHOSPITAL(String HOSPITAL) {
            this.HOSPITAL = HOSPITAL;
        }

        public String getJOBTITLE() {
            return JOBTITLE;
        }

        public void setJOBTITLE(String JOBTITLE) {
            this.JOBTITLE = JOBTITLE;
        }

        public String getDEPT() {
            return DEPT;
        }

        public void setDEPT(String DEPT) {
            this.DEPT = DEPT;
        }
    }
}
