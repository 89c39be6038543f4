/*
 * Wraps a list of DoctorSearchItem rows. Each row holds a doctor's id, type code, sex, birthday
 * value, name, portrait, hospital, job codes and department. Gson's SerializedName annotations let
 * HOSPITAL and DEPT be filled from the HOSPITANAME and DEPTNAME keys, while the accessors keep the
 * shorter names.
 */
package com.obtenex.doctor.net.bean.user;

import java.util.List;

public class DoctorSearchResult {
    /**
     * Returned by reference; null until set.
     */
    private List<DoctorSearchItem> USERLIST;

    public List<DoctorSearchItem> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<DoctorSearchItem> USERLIST) {
        this.USERLIST = USERLIST;
    }

    /**
     * Static nested class, so rows can be created without the outer result object.
     */
    public static class DoctorSearchItem {

        /**
         * A long here, matching the type of DoctorInfo's USERID.
         */
        private long USERID;
        private int DOCTORTYPE;
        private int SEX;
        private long BIRTHDAY;
        private String USERNAME;
        private String HEADPORTRAIT;
        // the names as the doctor rows hold them
        @com.google.gson.annotations.SerializedName("HOSPITANAME")
        private String HOSPITAL;
        private int JOBTITLE;
        private int JOBTEACH;
        /**
         * Same mapping for the department: Gson reads and writes this field under DEPTNAME, so
         * renaming the Java field alone does not change the JSON key.
         */
        @com.google.gson.annotations.SerializedName("DEPTNAME")
        private String DEPT;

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

        /**
         * Returns the value read from the HOSPITANAME key when Gson builds the row, or the last
         * value given to setHOSPITAL.
         */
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

        public int getJOBTEACH() {
            return JOBTEACH;
        }

        public void setJOBTEACH(int JOBTEACH) {
            this.JOBTEACH = JOBTEACH;
        }

        /**
         * Mirrors getHOSPITAL for the field mapped from DEPTNAME.
         */
        public String getDEPT() {
            return DEPT;
        }

        public void setDEPT(String DEPT) {
            this.DEPT = DEPT;
        }
    }
}
