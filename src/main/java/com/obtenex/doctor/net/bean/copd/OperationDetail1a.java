/*
 * Holds two lists under upper-case keys: DescItem entries, each a named group of SubDescItem
 * entries, and ProfileItem entries. Every getter returns the stored reference, which is null until
 * set.
 */
package com.obtenex.doctor.net.bean.copd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationDetail1a {

    /**
     * The SerializedName keys differ from the field names: "LIST" goes with descList and "INFOLIST" with
     * profileList. Renaming a field leaves its key unchanged.
     */
    @SerializedName("LIST")
    private List<DescItem> descList;

    @SerializedName("INFOLIST")
    private List<ProfileItem> profileList;

    public List<DescItem> getDescList() {
        return descList;
    }

    public void setDescList(List<DescItem> descList) {
        this.descList = descList;
    }

    public List<ProfileItem> getProfileList() {
        return profileList;
    }

    public void setProfileList(List<ProfileItem> profileList) {
        this.profileList = profileList;
    }

    /**
     * Keyed ITEMNAME and ITEMS. Its ITEMS list holds the same SubDescItem type that SectionDesc
     * keeps in its own ITEMS field, where that field has no SerializedName key.
     */
    public static class DescItem {
        @SerializedName("ITEMNAME")
        private String itemName;

        @SerializedName("ITEMS")
        private List<SubDescItem> descItems;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public List<SubDescItem> getDescItems() {
            return descItems;
        }

        public void setDescItems(List<SubDescItem> descItems) {
            this.descItems = descItems;
        }
    }
}
