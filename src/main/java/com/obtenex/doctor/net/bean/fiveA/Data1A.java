/*
 * Holds a list of records under the key LIST. Gson's @SerializedName maps each record's upper-case
 * JSON keys onto camel-case Java fields, and each record carries a nested list of ProfileItem
 * entries.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data1A {
    /**
     * This field has no annotation, so Gson matches it by its exact name LIST. Renaming the field
     * would leave the list null after parsing.
     */
    private List<DataItem1A> LIST;

    public List<DataItem1A> getLIST() {
        return LIST;
    }

    public void setLIST(List<DataItem1A> LIST) {
        this.LIST = LIST;
    }

    public static class DataItem1A {
        /**
         * The annotation value, not the field name, is the JSON key Gson reads and writes. The
         * Java fields can be renamed freely, but the keys must stay exactly as written.
         */
        @SerializedName("RECORDID")
        private int recordId;
        /**
         * USER_ID goes into a long while recordId is an int. A key missing from the input leaves
         * its field at 0.
         */
        @SerializedName("USER_ID")
        private long userId;
        @SerializedName("USERNAME")
        private String userName;
        @SerializedName("CREATETIME")
        private long createTime;
        /**
         * Null when INFOLIST is absent, so callers should iterate only after a null check.
         */
        @SerializedName("INFOLIST")
        private List<ProfileItem> infoList;

        public List<ProfileItem> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<ProfileItem> infoList) {
            this.infoList = infoList;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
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
    }
}
