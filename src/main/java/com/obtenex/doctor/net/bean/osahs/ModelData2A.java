/*
 * Wraps LIST, a list of LISTBean entries, each holding a user id, user name, long CREATETIME, a
 * ProfileItem list under INFOLIST and a SubDescItem list under ITEMS. No annotations rename
 * anything, so the upper-case field names are the names a field-based mapper binds to.
 */
package com.obtenex.doctor.net.bean.osahs;

import java.util.List;

public class ModelData2A {
    private List<LISTBean> LIST;

    public List<LISTBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<LISTBean> LIST) {
        this.LIST = LIST;
    }

    public static class LISTBean {
        private long USER_ID;
        private String USERNAME;
        private long CREATETIME;
        private List<ProfileItem> INFOLIST;
        /**
         * ITEMS here holds SubDescItem, whereas ModelData3A's entry uses ITEM with SectionDesc, so
         * the two entry types are not interchangeable even though their first four fields match.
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
