/*
 * Models a patient search result. USERLIST holds entries of the nested PatientSearchItem type,
 * each with an id, sex, birthday, name, portrait string and disease text.
 */
package com.obtenex.doctor.net.bean.contacts;

import java.util.List;

public class PatientSearch {
    private List<PatientSearchItem> USERLIST;

    public List<PatientSearchItem> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<PatientSearchItem> USERLIST) {
        this.USERLIST = USERLIST;
    }

    /**
     * Shares the USERID, SEX, BIRTHDAY, USERNAME and HEADPORTRAIT names and types with
     * ExpertSearchItem, but lacks the type and workplace fields. The two lists therefore cannot
     * share one item class.
     */
    public static class PatientSearchItem {
        private long USERID;
        private int SEX;
        private long BIRTHDAY;
        private String USERNAME;
        private String HEADPORTRAIT;
        /**
         * DISEASE is free text, and FiveARecordItem carries a field of the same name and type.
         */
        private String DISEASE;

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

        public String getDISEASE() {
            return DISEASE;
        }

        public void setDISEASE(String DISEASE) {
            this.DISEASE = DISEASE;
        }
    }
}
