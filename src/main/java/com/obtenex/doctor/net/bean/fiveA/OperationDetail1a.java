/*
 * Maps a response whose LIST key holds named groups of SubDescItem and whose INFOLIST key holds
 * ProfileItem entries onto camel-case fields through SerializedName.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationDetail1a {

    /**
     * The annotation, not the field name, decides the key, so descList can be renamed freely, but
     * the string must match the data.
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
     * Each group pairs an ITEMNAME with its ITEMS list; either one stays null when its key is
     * absent.
     */
    public static class DescItem{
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
