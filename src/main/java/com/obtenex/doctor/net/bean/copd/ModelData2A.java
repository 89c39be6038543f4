/*
 * Wraps a list of LISTBean records, each with a patient id, name, creation time, a ProfileItem
 * list and a SubDescItem list. Unlike DataItem1A and DataItem4A, the fields use the upper-case key
 * names directly instead of SerializedName tags, so under Gson's default naming, renaming a field
 * changes the key it maps to.
 */
package com.obtenex.doctor.net.bean.copd;

import java.util.List;

public class ModelData2A {
    private List<LISTBean> LIST;

    public List<LISTBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<LISTBean> LIST) {
        this.LIST = LIST;
    }

    /**
     * Has the same user, time and INFOLIST data as DataItem1A, but no record id, and it adds the
     * ITEMS list.
     */
    public static class LISTBean {

        private long USER_ID;
        private String USERNAME;
        private long CREATETIME;
        private List<ProfileItem> INFOLIST;
        /**
         * ITEMS and INFOLIST are separate lists, and either may be null when it has not been set.
         */
        private List<SubDescItem> ITEMS;

        public long getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(long USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public List<ProfileItem> getINFOLIST() {
            return INFOLIST;
        }

        public void setINFOLIST(List<ProfileItem> INFOLIST) {
            this.INFOLIST = INFOLIST;
        }

        public List<SubDescItem> getITEMS() {
            return ITEMS;
        }

        public void setITEMS(List<SubDescItem> ITEMS) {
            this.ITEMS = ITEMS;
        }
    }
}
