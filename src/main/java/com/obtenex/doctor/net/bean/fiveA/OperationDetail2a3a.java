/*
 * Maps a response whose LIST holds typed entries, each with a type code, a name, a creation time,
 * ProfileItem entries and SectionDesc sections. The item fields use SerializedName to bind
 * upper-case keys to camel-case names, while the outer LIST field relies on its own name.
 */
package com.obtenex.doctor.net.bean.fiveA;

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
        /**
         * itemType reads as 0 when ITEMTYPE is absent, which looks the same as an explicit 0.
         */
        @SerializedName("ITEMTYPE")
        private int itemType;

        @SerializedName("ITEMNAME")
        private String itemName;

        @SerializedName("CREATETIME")
        private long createTime;

        @SerializedName("INFOLIST")
        private List<ProfileItem> profileList;

        /**
         * The key here is ITEM in the singular, unlike the ITEMS key used elsewhere for lists of
         * SubDescItem.
         */
        @SerializedName("ITEM")
        private List<SectionDesc> sectionList;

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
