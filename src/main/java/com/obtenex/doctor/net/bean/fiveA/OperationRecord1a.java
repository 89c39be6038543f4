/*
 * Wraps a LIST of record entries, each giving a user id and name, a record id and a creation time.
 * No SerializedName is used, so for a name-based mapper to fill these fields, the upper-case field
 * names themselves must equal the incoming keys.
 */
package com.obtenex.doctor.net.bean.fiveA;

import java.util.List;

public class OperationRecord1a {

    private List<OperationRecordItem1a> LIST;

    public List<OperationRecordItem1a> getLIST() {
        return LIST;
    }

    public void setLIST(List<OperationRecordItem1a> LIST) {
        this.LIST = LIST;
    }

    public static class OperationRecordItem1a {

        /**
         * USERID and CREATETIME are longs, while RECORDID is an int; all three read as 0 when
         * their keys are absent.
         */
        private long USERID;
        private String USERNAME;
        private int RECORDID;
        private long CREATETIME;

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

        public int getRECORDID() {
            return RECORDID;
        }

        public void setRECORDID(int RECORDID) {
            this.RECORDID = RECORDID;
        }

        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }
    }
}
