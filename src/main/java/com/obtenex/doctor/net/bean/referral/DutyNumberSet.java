/*
 * Wraps a LIST of per-date entries, each keyed by TIME and holding counters that come in pairs
 * with the suffixes 1 and 2: a duty type, a cancel value, NUM and REG_NUM. All fields are
 * unannotated, so the JSON keys are the field names exactly as written, underscores included.
 */
package com.obtenex.doctor.net.bean.referral;

import java.util.List;

public class DutyNumberSet {

    private List<DutyNumberItem> LIST;

    public List<DutyNumberItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<DutyNumberItem> LIST) {
        this.LIST = LIST;
    }

    public static class DutyNumberItem {

        /**
         * DUTYPE1 and DUTYPE2 are the same keys DoctorDateInfo reads into amType and pmType. NUM1
         * and NUM2 are the ones NumberSourceBean reads into numAM and numPM. This class itself
         * gives no meaning to either suffix.
         */
        private int DUTYPE1;
        private int DUTYPE2;

        private long TIME;
        private int CANCEL1;
        private int CANCEL2;
        private int NUM1;
        private int NUM2;
        /**
         * Set independently of NUM1 and NUM2; this class does not relate the two.
         */
        private int REG_NUM1;
        private int REG_NUM2;

        public long getTIME() {
            return TIME;
        }

        public void setTIME(long TIME) {
            this.TIME = TIME;
        }

        public int getCANCEL1() {
            return CANCEL1;
        }

        public void setCANCEL1(int CANCEL1) {
            this.CANCEL1 = CANCEL1;
        }

        public int getCANCEL2() {
            return CANCEL2;
        }

        public void setCANCEL2(int CANCEL2) {
            this.CANCEL2 = CANCEL2;
        }

        public int getNUM1() {
            return NUM1;
        }

        public void setNUM1(int NUM1) {
            this.NUM1 = NUM1;
        }

        public int getNUM2() {
            return NUM2;
        }

        public void setNUM2(int NUM2) {
            this.NUM2 = NUM2;
        }

        public int getREG_NUM1() {
            return REG_NUM1;
        }

        public void setREG_NUM1(int REG_NUM1) {
            this.REG_NUM1 = REG_NUM1;
        }

        public int getREG_NUM2() {
            return REG_NUM2;
        }

        public void setREG_NUM2(int REG_NUM2) {
            this.REG_NUM2 = REG_NUM2;
        }

        public int getDUTYPE1() {
            return DUTYPE1;
        }

        public void setDUTYPE1(int DUTYPE1) {
            this.DUTYPE1 = DUTYPE1;
        }

        public int getDUTYPE2() {
            return DUTYPE2;
        }

        public void setDUTYPE2(int DUTYPE2) {
            this.DUTYPE2 = DUTYPE2;
        }
    }
}
