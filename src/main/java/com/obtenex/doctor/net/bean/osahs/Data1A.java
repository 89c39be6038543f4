/*
 * Describes a container whose LIST holds DataItem1A records, each pairing a list of ProfileItem
 * entries with a record id, user id, user name and creation time. The nested item's annotations
 * let Gson fill its camel-case fields from upper-case keys. The outer LIST field carries no
 * annotation, so under Gson's default naming it binds to a key spelled exactly LIST.
 */
package com.obtenex.doctor.net.bean.osahs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data1A {
    /**
     * Null until set or filled, and Gson leaves it null when the LIST key is absent, so callers of
     * getLIST() must allow for null as well as an empty list.
     */
    private List<DataItem1A> LIST;

    public List<DataItem1A> getLIST() {
        return LIST;
    }

    public void setLIST(List<DataItem1A> LIST) {
        this.LIST = LIST;
    }

    public static class DataItem1A{
        /**
         * Each SerializedName value is an upper-case string that differs from the camel-case field name
         * beneath it.
         */
        @SerializedName("INFOLIST")
        private List<ProfileItem> infoList;
        @SerializedName("RECORDID")
        private int recordId;
        @SerializedName("USER_ID")
        private long userId;
        @SerializedName("USERNAME")
        private String userName;
        @SerializedName("CREATETIME")
        private long createTime;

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
