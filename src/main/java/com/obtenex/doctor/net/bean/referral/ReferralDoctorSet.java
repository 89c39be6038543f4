/*
 * Holds a list of ReferralDoctorItem entries, each a flat set of fields for one doctor with one
 * getter and one setter per field. The set is filled through setLIST and read through getLIST,
 * which hands back the same list object rather than a copy. Fields never set keep Java defaults: 0
 * for numbers and null for strings and the list.
 */
package com.obtenex.doctor.net.bean.referral;

import java.io.Serializable;
import java.util.List;

public class ReferralDoctorSet {
    /**
     * Null until setLIST is called, so an unset list (null) and an empty one (size 0) are
     * different cases for callers.
     */
    private List<ReferralDoctorItem> LIST;

    public List<ReferralDoctorItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<ReferralDoctorItem> LIST) {
        this.LIST = LIST;
    }

    /**
     * Serializable, so a single item can go through Java object serialization on its own; the
     * outer ReferralDoctorSet does not implement it, so only items take that path.
     */
    public static class ReferralDoctorItem implements Serializable{
        /**
         * A long here, while ids in ReferralRecordItem are int; copying this value into one of
         * those needs a cast that keeps only the low 32 bits.
         */
        private long USERID;
        private int DOCTORTYPE;
        private int SEX;
        private long BIRTHDAY;
        private String USERNAME;
        private String HEADPORTRAIT;
        private String HOSPITAL;
        /**
         * Stored as a bare int code with no meaning given in this class.
         */
        private int JOBTITLE;
        private String DEPT;
        private String PROFICIENT;
        /**
         * CANCEL and NUM are plain ints with no range check; this class assigns no meaning to
         * their values.
         */
        private int CANCEL;
        private int NUM;

        public long getUSERID() {
            return USERID;
        }

        public void setUSERID(long USERID) {
            this.USERID = USERID;
        }

        public int getDOCTORTYPE() {
            return DOCTORTYPE;
        }

        public void setDOCTORTYPE(int DOCTORTYPE) {
            this.DOCTORTYPE = DOCTORTYPE;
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

        public int getJOBTITLE() {
            return JOBTITLE;
        }

        public void setJOBTITLE(int JOBTITLE) {
            this.JOBTITLE = JOBTITLE;
        }

        public String getDEPT() {
            return DEPT;
        }

        public void setDEPT(String DEPT) {
            this.DEPT = DEPT;
        }

        public String getPROFICIENT() {
            return PROFICIENT;
        }

        public void setPROFICIENT(String PROFICIENT) {
            this.PROFICIENT = PROFICIENT;
        }

        public int getCANCEL() {
            return CANCEL;
        }

        public void setCANCEL(int CANCEL) {
            this.CANCEL = CANCEL;
        }

        public int getNUM() {
            return NUM;
        }

        public void setNUM(int NUM) {
            this.NUM = NUM;
        }
    }

}
