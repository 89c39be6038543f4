/*
 * Holds a list of hospital entries under LIST. Each entry has an int id, a name, a logo string and
 * an int level.
 */
package com.obtenex.doctor.net.bean.contacts;

import java.util.List;

public class HospitalArchGroupBean {

    private List<HospitalArchBean> LIST;

    public List<HospitalArchBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<HospitalArchBean> LIST) {
        this.LIST = LIST;
    }

    /**
     * Static nested, so entries exist without an outer instance. Each accessor stores and returns
     * its value unchanged, so a string that was never set stays null.
     */
    public static class HospitalArchBean {
        private int HOSID;
        private String HOSNAME;
        private String HOSLOGO;
        /**
         * LEVEL is a bare int, and no range is checked here.
         */
        private int LEVEL;

        public int getHOSID() {
            return HOSID;
        }

        public void setHOSID(int HOSID) {
            this.HOSID = HOSID;
        }

        public String getHOSNAME() {
            return HOSNAME;
        }

        public void setHOSNAME(String HOSNAME) {
            this.HOSNAME = HOSNAME;
        }

        public String getHOSLOGO() {
            return HOSLOGO;
        }

        public void setHOSLOGO(String HOSLOGO) {
            this.HOSLOGO = HOSLOGO;
        }

        public int getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(int LEVEL) {
            this.LEVEL = LEVEL;
        }
    }
}
