/*
 * Holds a LIST of entries, each carrying the three values described by the field comments plus
 * TREAT and CUT text and a USERID number. Gson fills the outer LIST from the key of the same name
 * and each item through its @SerializedName strings. Java field names can change freely, but the
 * annotation strings cannot.
 */
package com.obtenex.doctor.net.bean.osahs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationRecord4a {
    /**
     * No annotation here, so the JSON key must be exactly LIST; stays null when the response omits
     * it.
     */
    private List<OperationRecordItem4a> LIST;

    public List<OperationRecordItem4a> getLIST() {
        return LIST;
    }

    public void setLIST(List<OperationRecordItem4a> LIST) {
        this.LIST = LIST;
    }

    public static class OperationRecordItem4a {

        //手术安排内容
        @SerializedName("ARRANGE")
        private String arrange;

        //手术安排医生
        @SerializedName("USERNAME")
        private String userName;

        //手术安排时间
        @SerializedName("CREATETIME")
        private long createTime;

        @SerializedName("TREAT")
        private String treat;

        @SerializedName("CUT")
        private String cut;

        /**
         * Read from USERID whatever the capitalised Java name is; 0 when the key is absent.
         */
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

        public void setUserId(long userId) {
            UserId = userId;
        }
    }
}
