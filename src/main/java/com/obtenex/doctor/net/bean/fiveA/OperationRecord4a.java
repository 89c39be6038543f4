/*
 * Wraps a LIST of entries, each holding three text fields (ARRANGE, TREAT and CUT) together with
 * the user's id and name and a creation time. SerializedName binds each upper-case key to a
 * camel-case field, so only the annotation strings need to match the data.
 */
package com.obtenex.doctor.net.bean.fiveA;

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

    public static class  OperationRecordItem4a{

        /**
         * The three text fields stay null when their keys are absent, while UserId and createTime
         * fall back to 0.
         */
        @SerializedName("ARRANGE")
        private String arrange;

        @SerializedName("USERNAME")
        private String userName;

        @SerializedName("USERID")
        private long UserId;

        @SerializedName("CREATETIME")
        private long createTime;

        @SerializedName("TREAT")
        private String treat;

        @SerializedName("CUT")
        private String cut;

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
         * The setter writes UserId without this, which works only because the parameter name
         * userId differs from the field in case.
         */
        public void setUserId(long userId) {
            UserId = userId;
        }
    }
}
