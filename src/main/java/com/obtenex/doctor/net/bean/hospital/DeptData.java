/*
 * Wraps a single list of DeptInfo entries. The list reference is stored and returned as given,
 * with no copy, so the caller and this bean share one list.
 */
package com.obtenex.doctor.net.bean.hospital;

import java.util.List;

public class DeptData {

    /**
     * Null until setLIST is called, and an empty list is a separate state, so readers check for
     * both.
     */
    private List<DeptInfo> LIST;

    public List<DeptInfo> getLIST() {
        return LIST;
    }

    public void setLIST(List<DeptInfo> LIST) {
        this.LIST = LIST;
    }

    /**
     * Static nested, so it can be created without a DeptData instance; it holds three ints and two
     * Strings, all unchecked and defaulting to 0 or null.
     */
    public static class DeptInfo {
        private int DEPTID;
        private String DEPT;
        private int PDEPTID;
        private String PDEPT;
        private int SPECIAL;

        public int getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(int DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getDEPT() {
            return DEPT;
        }

        public void setDEPT(String DEPT) {
            this.DEPT = DEPT;
        }

        public int getPDEPTID() {
            return PDEPTID;
        }

        public void setPDEPTID(int PDEPTID) {
            this.PDEPTID = PDEPTID;
        }

        public String getPDEPT() {
            return PDEPT;
        }

        public void setPDEPT(String PDEPT) {
            this.PDEPT = PDEPT;
        }

        public int getSPECIAL() {
            return SPECIAL;
        }

        public void setSPECIAL(int SPECIAL) {
            this.SPECIAL = SPECIAL;
        }
    }
}
