/*
 * Wraps a LIST of per-user entries shaped like those in ModelData2A, except that the detail part
 * is an ITEM list of SectionDesc, each of which groups a SubDescItem list under a title.
 */
package com.obtenex.doctor.net.bean.fiveA;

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

        /**
         * USER_ID and CREATETIME are longs and read as 0 when their keys are absent.
         */
        private long USER_ID;
        private String USERNAME;
        private long CREATETIME;
        private List<ProfileItem> INFOLIST;
        /**
         * The key is ITEM in the singular; renaming this field changes the key a name-based mapper
         * looks for, and the list would then stay null.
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
