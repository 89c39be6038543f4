/*
 * Wraps a list of DiagnoseItem rows. Each row carries record and user ids, the user's name,
 * hospital and department text, a job title code, a time value and a list of MedicineBean entries.
 * All accessors pass values through unchanged, so unset lists read null and unset numbers read 0.
 */
package com.obtenex.doctor.net.bean.user;

import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

public class DiagnoseHistory {

    /**
     * The uppercase name is kept as is, and the accessors follow the same spelling.
     */
    private List<DiagnoseItem> LIST;

    public List<DiagnoseItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<DiagnoseItem> LIST) {
        this.LIST = LIST;
    }

    /**
     * Static nested class, so rows can be created on their own without a DiagnoseHistory instance.
     */
    public static class DiagnoseItem {
        private int RECORDID;
        private long USERID;
        private String USERNAME;
        private String HOSPITAL;
        private String DEPT;
        private int JOBTITLE;
        /**
         * Stored as a raw long; no conversion is applied here.
         */
        private long DIATIME;
        /**
         * Returned by reference, so edits made through the getter change this row's list.
         */
        private List<MedicineBean> MEDICINELIST;

        public int getRECORDID() {
            return RECORDID;
        }

        public void setRECORDID(int RECORDID) {
            this.RECORDID = RECORDID;
        }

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

        public int getJOBTITLE() {
            return JOBTITLE;
        }

        public void setJOBTITLE(int JOBTITLE) {
            this.JOBTITLE = JOBTITLE;
        }

        public String getHOSPITAL() {
            return HOSPITAL;
        }

        public void setHOSPITAL(String HOSPITAL) {
            this.HOSPITAL = HOSPITAL;
        }

        public String getDEPT() {
            return DEPT;
        }

        public void setDEPT(String DEPT) {
            this.DEPT = DEPT;
        }

        public long getDIATIME() {
            return DIATIME;
        }

        public void setDIATIME(long DIATIME) {
            this.DIATIME = DIATIME;
        }

        public List<MedicineBean> getMEDICINELIST() {
            return MEDICINELIST;
        }

        public void setMEDICINELIST(List<MedicineBean> MEDICINELIST) {
            this.MEDICINELIST = MEDICINELIST;
        }

    }
}
