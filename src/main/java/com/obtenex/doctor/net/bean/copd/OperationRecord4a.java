package com.obtenex.doctor.net.bean.copd;

import com.e.a.a.c_2;

import java.util.List;

/**
 * A list of OperationRecordItem4a. The list is null until setLIST is called.
 */
public class OperationRecord4a {

    private List<OperationRecordItem4a> LIST;

    public List<OperationRecordItem4a> getLIST() {
        return LIST;
    }

    public void setLIST(List<OperationRecordItem4a> LIST) {
        this.LIST = LIST;
    }

    /**
     * One record holds three text values (arrange, treat, cut) as strings, plus who made it and
     * when. createTime and UserId read 0 until set.
     */
    public static class OperationRecordItem4a {

        @c_2(a = "ARRANGE")
        private String arrange;

        @c_2(a = "USERNAME")
        private String userName;

        @c_2(a = "CREATETIME")
        private long createTime;

        @c_2(a = "TREAT")
        private String treat;

        @c_2(a = "CUT")
        private String cut;

        /**
         * setUserId assigns this field without "this"; the lower-case parameter keeps the two
         * names apart.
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
