/*
 * Holds a list of LISTBean entries, each pairing a user id, a name and a long creation time with
 * two nested lists: ProfileItem entries and SectionDesc entries. Nothing is computed, and every
 * getter returns the stored reference, which is null until set.
 */
package com.obtenex.doctor.net.bean.copd;

import java.util.List;

public class ModelData3A {

    private List<LISTBean> LIST;

    public List<LISTBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<LISTBean> LIST) {
        this.LIST = LIST;
    }

    /**
     * No field here carries a SerializedName key, so a name-based mapper such as Gson's default
     * looks for the upper-case names exactly as spelled, including the underscore in USER_ID.
     */
    public static class LISTBean {
        private long USER_ID;
        private String USERNAME;
        private long CREATETIME;
        private List<ProfileItem> INFOLIST;
        private List<SectionDesc> ITEM;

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

        public List<SectionDesc> getITEM() {
            return ITEM;
        }

        public void setITEM(List<SectionDesc> ITEM) {
            this.ITEM = ITEM;
        }
    }
}
