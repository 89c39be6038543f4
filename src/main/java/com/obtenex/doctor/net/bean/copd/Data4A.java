package com.obtenex.doctor.net.bean.copd;

import com.e.a.a.c_2;

import java.util.List;

/**
 * LIST is null until set.
 */
public class Data4A {
    private List<DataItem4A> LIST;

    public List<DataItem4A> getLIST() {
        return LIST;
    }

    public void setLIST(List<DataItem4A> LIST) {
        this.LIST = LIST;
    }

    /**
     * DataItem1A has the same fields, types and c_2 tags. Keep the two in step when either
     * changes.
     */
    public static class DataItem4A {
        @c_2(a = "RECORDID")
        private int recordId;
        /**
         * userId is a long while recordId is an int, so the two ids are not interchangeable.
         */
        @c_2(a = "USER_ID")
        private long userId;
        @c_2(a = "USERNAME")
        private String userName;

        @c_2(a = "CREATETIME")
        private long createTime;

        /**
         * infoList is null until set.
         */
        @c_2(a = "INFOLIST")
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
