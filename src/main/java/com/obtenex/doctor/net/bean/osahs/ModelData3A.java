/*
 * Wraps LIST, a list of LISTBean entries whose first four fields match ModelData2A's entry while
 * the last, ITEM, holds SectionDesc values instead. Each field is private with a direct getter and
 * setter and no checks, and both lists are null until set.
 */
package com.obtenex.doctor.net.bean.osahs;

import java.util.List;

public class ModelData3A {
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
         * Singular ITEM, not ITEMS; OperationDetail2a3a maps the same key name ITEM onto a
         * SectionDesc list through its sectionList field.
         */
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
