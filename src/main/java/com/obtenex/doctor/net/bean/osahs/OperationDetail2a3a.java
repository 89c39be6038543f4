/*
 * Wraps LIST, a list of OpDetail2a3aItem entries, each carrying a creation time, a ProfileItem
 * list, a SectionDesc list, an int item type and an item name. The outer LIST field has no
 * annotation and keeps its upper-case name, while every inner field is renamed by SerializedName,
 * so Gson fills camel-case fields from keys such as CREATETIME and ITEMTYPE.
 */
package com.obtenex.doctor.net.bean.osahs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationDetail2a3a {
    private List<OpDetail2a3aItem> LIST;

    public List<OpDetail2a3aItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<OpDetail2a3aItem> LIST) {
        this.LIST = LIST;
    }

    public static class OpDetail2a3aItem{
        @SerializedName("CREATETIME")
        private long createTime;
        @SerializedName("INFOLIST")
        private List<ProfileItem> profileList;
        /**
         * The singular key ITEM carries the SectionDesc list, the same key name and element type
         * that ModelData3A's entry binds directly.
         */
        @SerializedName("ITEM")
        private List<SectionDesc> sectionList;
        /**
         * itemType stays 0 when ITEMTYPE is absent, so a 0 value cannot be told apart from a
         * missing key.
         */
        @SerializedName("ITEMTYPE")
        private int itemType;
        @SerializedName("ITEMNAME")
        private String itemName;

        public List<ProfileItem> getProfileList() {
            return profileList;
        }

        public void setProfileList(List<ProfileItem> profileList) {
            this.profileList = profileList;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<SectionDesc> getSectionList() {
            return sectionList;
        }

        public void setSectionList(List<SectionDesc> sectionList) {
            this.sectionList = sectionList;
        }
    }


}
