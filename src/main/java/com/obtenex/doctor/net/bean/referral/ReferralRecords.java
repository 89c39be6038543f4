/*
 * Holds a list of ReferralRecordItem entries, each a shorter set of fields than
 * ReferralDetailInfo: referral id, status, a create time, patient fields, and one user's name, id,
 * hospital and type. Getters return stored values and setters overwrite them with no checks or
 * copying. Unlike ReferralDetailInfo, the item carries no medicines, fee, reason, or B- and
 * D-prefixed fields; the two classes share REFERRALID, PATIENTID, STATUS, CREATETIME and patient
 * fields with matching names.
 */
package com.obtenex.doctor.net.bean.referral;

import java.util.List;

public class ReferralRecords {

    /**
     * Null until setLIST is called, and getLIST returns this same object, so edits through it
     * change the bean.
     */
    private List<ReferralRecordItem> LIST;

    public List<ReferralRecordItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<ReferralRecordItem> LIST) {
        this.LIST = LIST;
    }

    /**
     * Does not implement Serializable, unlike ReferralDoctorItem, so it cannot be written with
     * Java object serialization as it stands.
     */
    public static class ReferralRecordItem
    {
        private int REFERRALID;
        private int STATUS;
        private long CREATETIME;
        private long PATIENTBIR;
        private int PATIENTSEX;
        private String PATIENTNAME;
        private int PATIENTID;
        private String USERNAME;
        /**
         * An int here but a long in ReferralDoctorItem, so a long id from there fits only if it is
         * at most 2147483647.
         */
        private int USERID;
        private String HOSPITAL;
        /**
         * Any int is accepted; no meaning is given to its values in this class.
         */
        private int USERTYPE;
        private String PATIENTPHOTO;

        public String getPATIENTPHOTO() {
            return PATIENTPHOTO;
        }

        public void setPATIENTPHOTO(String PATIENTPHOTO) {
            this.PATIENTPHOTO = PATIENTPHOTO;
        }

        public String getHOSPITAL() {
            return HOSPITAL;
        }

        public void setHOSPITAL(String HOSPITAL) {
            this.HOSPITAL = HOSPITAL;
        }

        public int getUSERTYPE() {
            return USERTYPE;
        }

        public void setUSERTYPE(int USERTYPE) {
            this.USERTYPE = USERTYPE;
        }

        public int getPATIENTSEX() {
            return PATIENTSEX;
        }

        public void setPATIENTSEX(int PATIENTSEX) {
            this.PATIENTSEX = PATIENTSEX;
        }

        public int getPATIENTID() {
            return PATIENTID;
        }

        public void setPATIENTID(int PATIENTID) {
            this.PATIENTID = PATIENTID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public long getPATIENTBIR() {
            return PATIENTBIR;
        }

        public void setPATIENTBIR(long PATIENTBIR) {
            this.PATIENTBIR = PATIENTBIR;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getREFERRALID() {
            return REFERRALID;
        }

        public void setREFERRALID(int REFERRALID) {
            this.REFERRALID = REFERRALID;
        }

        public String getPATIENTNAME() {
            return PATIENTNAME;
        }

        public void setPATIENTNAME(String PATIENTNAME) {
            this.PATIENTNAME = PATIENTNAME;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }
    }

}
