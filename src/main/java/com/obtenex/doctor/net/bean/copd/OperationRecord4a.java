/*
 * Holds a list of OperationRecordItem4a entries, each with a user name and id, a long creation
 * time and three string values keyed ARRANGE, TREAT and CUT. Every field of the item is mapped
 * through SerializedName, while the outer LIST field has no key.
 */
package com.obtenex.doctor.net.bean.copd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationRecord4a {

    private List<OperationRecordItem4a> LIST;

    public List<OperationRecordItem4a> getLIST() {
        return LIST;
    }

    public void setLIST(List<OperationRecordItem4a> LIST) {
        this.LIST = LIST;
    }

    public static class OperationRecordItem4a {

        /**
         * The three string fields stay null when their keys are absent, while the numeric fields
         * fall back to 0.
         */
        @SerializedName("ARRANGE")
        private String arrange;

        @SerializedName("USERNAME")
        private String userName;

        @SerializedName("CREATETIME")
        private long createTime;

        @SerializedName("TREAT")
        private String treat;

        @SerializedName("CUT")
        private String cut;

        @SerializedName("USERID")
        private long UserId;

        public String getArrange() {
            return arrange;
        }

        public void setArrange(String arrange) {
            this.arrange = arrange;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTreat() {
            return treat;
        }

        public void setTreat(String treat) {
            this.treat = treat;
        }

        public String getCut() {
            return cut;
        }

        public void setCut(String cut) {
            this.cut = cut;
        }

        public long getUserId() {
            return UserId;
        }

        /**
         * As in OperationRecordItem2a3a, the parameter differs from the UserId field only in case,
         * so no this qualifier is needed.
         */
        public void setUserId(long userId) {
            UserId = userId;
        }
    }
}
