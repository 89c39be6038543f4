/*
 * Holds a list of OperationRecordItem2a3a entries. Each entry carries a change id, a user name and
 * id, a creation time, an RN value and a list of CheckItem entries, each with a type and a name.
 * Only LIST and RN rely on their Java spelling; the other fields take their keys from
 * SerializedName.
 */
package com.obtenex.doctor.net.bean.copd;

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
         * The key is CHANGEID, while the field and its accessors drop an e and spell it changId.
         */
        @SerializedName("CHANGEID")
        private int changId;

        @SerializedName("USERNAME")
        private String userName;

        /**
         * RN is the only field in this item with no SerializedName key. It reads 0 until set.
         */
        private int RN;

        @SerializedName("CREATETIME")
        private long createTime;

        /**
         * The field keeps the upper-case name UserId, and the setter assigns it without this
         * because its parameter, userId, differs only in case.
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

        /**
         * Its keys ITEMTYPE and ITEMNAME are the same ones OpDetail2a3aItem maps to itemType and
         * itemName.
         */
        public static class CheckItem {
            @SerializedName("ITEMTYPE")
            private int checkType;

            @SerializedName("ITEMNAME")
            private String checkName;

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
