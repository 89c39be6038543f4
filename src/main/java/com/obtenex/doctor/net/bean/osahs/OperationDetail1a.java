/*
 * Groups a list of DescItem entries with a list of ProfileItem entries, and each DescItem pairs a
 * name with its own list of SubDescItem values. Input therefore nests two lists deep: the outer
 * descList, then each item's descItems, both filled by Gson through their annotations.
 */
package com.obtenex.doctor.net.bean.osahs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * descList and profileList are null until set. Their SerializedName values are LIST and INFOLIST, which
 * differ from the field names.
 */
public class OperationDetail1a {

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
     * Static nested class bound through ITEMNAME and ITEMS; descItems is null, not empty, when the
     * ITEMS key is missing from the input.
     */
    public static class DescItem{
        @SerializedName("ITEMNAME")
        private String itemName;
        @SerializedName("ITEMS")
        private List<SubDescItem>  descItems;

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
