/*
 * Wraps a list of DataItem1A records. Each item's Gson SerializedName tags bind upper-case JSON
 * keys to camel-case Java fields, so a field can be renamed freely, but changing a tag breaks the
 * mapping.
 */
package com.obtenex.doctor.net.bean.copd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data1A {
    /**
     * LIST has no SerializedName tag, so Gson binds it by the field name itself.
     */
    private List<DataItem1A> LIST;

    public List<DataItem1A> getLIST() {
        return LIST;
    }

    public void setLIST(List<DataItem1A> LIST) {
        this.LIST = LIST;
    }

    /**
     * DataItem4A has the same fields, types and SerializedName tags. Keep the two in step when either
     * changes.
     */
    public static class DataItem1A {
        /**
         * Tag values must match the JSON keys exactly. Gson leaves a field at its default, 0 or
         * null, when its key is missing.
         */
        @SerializedName("RECORDID")
        private int recordId;
        @SerializedName("USER_ID")
        private long userId;
        @SerializedName("USERNAME")
        private String userName;

        @SerializedName("CREATETIME")
        private long createTime;

        /**
         * Each record nests its own list of ProfileItem entries. A missing INFOLIST key leaves
         * this null rather than empty.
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
