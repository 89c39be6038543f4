/*
 * Wraps a LIST of change records, each with a change id, the user's id and name, an RN value, a
 * creation time and a list of check items that each give a name and a type. Most fields are bound
 * to upper-case keys through SerializedName, while RN and the outer LIST rely on their own names.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationRecord2a3a {

    private List<OperationRecordItem2a3a> LIST;


    public List<OperationRecordItem2a3a> getLIST() {
        return LIST;
    }

    public void setLIST(List<OperationRecordItem2a3a> LIST) {
        this.LIST = LIST;
    }

    public static class OperationRecordItem2a3a {

        /**
         * The Java name changId drops a letter from the key CHANGEID; the annotation keeps the key
         * correct, so renaming the field does not affect parsing.
         */
        @SerializedName("CHANGEID")
        private int changId;

        @SerializedName("USERNAME")
        private String userName;

        /**
         * RN has no annotation, so its key is the field name RN exactly as written.
         */
        private int RN;

        @SerializedName("CREATETIME")
        private long createTime;

        /**
         * The field is named UserId with a capital U, and its setter assigns it without this,
         * because the parameter userId differs only in case.
         */
        @SerializedName("USERID")
        private long UserId;

        @SerializedName("ITEMS")
        private List<CheckItem> items;

        public int getChangId() {
            return changId;
        }

        public void setChangId(int changId) {
            this.changId = changId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUserId() {
            return UserId;
        }

        public void setUserId(long userId) {
            UserId = userId;
        }

        public List<CheckItem> getItems() {
            return items;
        }

        public void setItems(List<CheckItem> items) {
            this.items = items;
        }


        public static class CheckItem {

            @SerializedName("ITEMNAME")
            private String checkName; //检查名称

            @SerializedName("ITEMTYPE")
            private int checkType; //检查类型

            public String getCheckName() {
                return checkName;
            }

            public void setCheckName(String checkName) {
                this.checkName = checkName;
            }

            public int getCheckType() {
                return checkType;
            }

            public void setCheckType(int checkType) {
                this.checkType = checkType;
            }
        }
    }
}
