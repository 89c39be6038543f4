/*
 * Wraps LIST, a list of OperationRecordItem2a3a entries, each with a user id and name, an int
 * changId, an int RN, a creation time and a list of CheckItem values. CheckItem in turn pairs an
 * int type with a name. Gson fills the annotated fields from their SerializedName keys, while LIST
 * carries no annotation, so under Gson's default naming its own name is the key.
 */
package com.obtenex.doctor.net.bean.osahs;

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

    public static class OperationRecordItem2a3a{
        /**
         * The field is spelled UserId with a capital U, which is why setUserId below can assign it
         * without this: the parameter userId differs only in case.
         */
        @SerializedName("USERID")
        private long UserId;
        @SerializedName("USERNAME")
        private String userName;
        /**
         * The field and its accessors are spelled changId, while the SerializedName value reads CHANGEID.
         */
        @SerializedName("CHANGEID")
        private int changId;
        /**
         * RN is the only field here without a SerializedName annotation, and its accessors keep the
         * upper-case name.
         */
        private int RN;
        @SerializedName("CREATETIME")
        private long createTime;
        /**
         * items stays null when ITEMS is missing from the input, so callers must check for null
         * before iterating.
         */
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
         * Static nested inside the item class; checkType and checkName bind ITEMTYPE and ITEMNAME,
         * the same keys that OperationDetail2a3a's item maps to itemType and itemName.
         */
        public static class CheckItem{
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
