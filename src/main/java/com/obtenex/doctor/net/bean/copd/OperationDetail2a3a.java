/*
 * Holds a list of OpDetail2a3aItem entries, each with a creation time, a name, an int type, a
 * ProfileItem list and a SectionDesc list. The nested fields use SerializedName keys, so their
 * Java names can differ from the upper-case keys. The outer LIST field has no key and relies on
 * its own spelling.
 */
package com.obtenex.doctor.net.bean.copd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationDetail2a3a {

    /**
     * Unlike the fields of OpDetail2a3aItem, this field has no SerializedName key. Its name is spelled in the
     * same upper case as those keys.
     */
    private List<OpDetail2a3aItem> LIST;

    public List<OpDetail2a3aItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<OpDetail2a3aItem> LIST) {
        this.LIST = LIST;
    }

    public static class OpDetail2a3aItem {

        /**
         * A long, like the other CREATETIME fields in this package; it reads 0 when the key is
         * absent.
         */
        @SerializedName("CREATETIME")
        private long createTime;

        @SerializedName("INFOLIST")
        private List<ProfileItem> profileList;

        @SerializedName("ITEMNAME")
        private String itemName;

        @SerializedName("ITEMTYPE")
        private int itemType;

        /**
         * The key is the singular ITEM, the same name ModelData3A uses for its own SectionDesc
         * list, whereas DescItem uses ITEMS.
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
