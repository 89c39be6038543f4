package com.obtenex.doctor.net.bean.osahs;

import com.e.a.a.c_2;

import java.util.List;

/**
 * Holds the list of operation records. The list is stored and returned as given, so it stays null
 * when never set and callers share the same instance.
 */
public class OperationRecord4a {
    private List<OperationRecordItem4a> LIST;

    public List<OperationRecordItem4a> getLIST() {
        return LIST;
    }

    public void setLIST(List<OperationRecordItem4a> LIST) {
        this.LIST = LIST;
    }

    public static class OperationRecordItem4a {

        //手术安排内容
        @c_2(a = "ARRANGE")
        private String arrange;

        //手术安排医生
        @c_2(a = "USERNAME")
        private String userName;

        //手术安排时间
        @c_2(a = "CREATETIME")
        private long createTime;

        @c_2(a = "TREAT")
        private String treat;

        @c_2(a = "CUT")
        private String cut;

        /**
         * Capital U differs from the getter and setter names. setUserId depends on that case
         * difference: if this field were renamed to userId, its assignment would assign the
         * parameter to itself unless this. were added.
         */
        @c_2(a = "USERID")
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
