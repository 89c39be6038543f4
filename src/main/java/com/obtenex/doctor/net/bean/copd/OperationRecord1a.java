/*
 * Holds a list of OperationRecordItem1a entries, each with a user id, a name, an int record id and
 * a long creation time.
 */
package com.obtenex.doctor.net.bean.copd;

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
        /**
         * Spelled USERID, without the underscore ModelData3A uses in USER_ID, so under name-based
         * mapping the two match different keys; renaming either field changes the key it matches.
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
