/*
 * Wraps LIST, a list of OperationRecordItem1a entries that each hold an int RECORDID, a long
 * USERID, a USERNAME and a long CREATETIME, with plain accessors and no annotations, so the field
 * names themselves are the key names.
 */
package com.obtenex.doctor.net.bean.osahs;

import java.util.List;

public class OperationRecord1a {
    private List<OperationRecordItem1a> LIST;

    public List<OperationRecordItem1a> getLIST() {
        return LIST;
    }

    public void setLIST(List<OperationRecordItem1a> LIST) {
        this.LIST = LIST;
    }

    public static class OperationRecordItem1a{
        private int RECORDID;
        private long USERID;
        private String USERNAME;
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

        /**
         * The parameter is spelled recordID, but it still assigns the RECORDID field that
         * getRECORDID returns.
         */
        public void setRECORDID(int recordID) {
            this.RECORDID = recordID;
        }

        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }
    }
}
