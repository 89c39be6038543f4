/*
 * Wraps a LIST of per-date schedule entries, each holding a time plus a type and a status for each
 * of two slots, read into amType and am, and pmType and pm.
 */
package com.obtenex.doctor.net.bean.referral;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrangeSchedualInfoBean {

    private List<DoctorDateInfo> LIST;

    public List<DoctorDateInfo> getLIST() {
        return LIST;
    }

    public void setLIST(List<DoctorDateInfo> LIST) {
        this.LIST = LIST;
    }

    public static class DoctorDateInfo {

        /**
         * These constants are not referenced inside this class; amType, pmType, am and pm accept
         * any int the JSON supplies.
         */
        public static final int TYPE_SPECIAL = 0;
        public static final int TYPE_EXPERT = 1;
        public static final int TYPE_NORMAL = 2;

        public static final int WORKE_NORMAL = 0;
        public static final int WORKE_CANCEL = 1;
        public static final int WORKE_NO = -1;

        public static final int AM = 0;
        public static final int PM = 1;
        public static final int ALLDATE = 3;

        private long time;
        @SerializedName("DUTYPE1")
        private int amType;
        @SerializedName("DUTYPE2")
        private int pmType;
        /**
         * The WORKE_NO initializer applies because Gson builds the object through its no-argument
         * constructor, so a missing PM1 leaves -1 instead of 0. amType and pmType have no
         * initializer and fall back to 0, which equals TYPE_SPECIAL.
         */
        @SerializedName("PM1")
        private int am = WORKE_NO;
        @SerializedName("PM2")
        private int pm = WORKE_NO;

        public int getAm() {
            return am;
        }

        public void setAm(int am) {
            this.am = am;
        }

        public int getAmType() {
            return amType;
        }

        public void setAmType(int amType) {
            this.amType = amType;
        }

        public int getPm() {
            return pm;
        }

        public void setPm(int pm) {
            this.pm = pm;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getPmType() {
            return pmType;
        }

        public void setPmType(int pmType) {
            this.pmType = pmType;
        }
    }
}
