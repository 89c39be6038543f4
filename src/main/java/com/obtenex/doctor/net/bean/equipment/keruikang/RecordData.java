/*
 * Holds one reading wrapped in a DATA object, which carries three measured values and a long
 * DATATIME and is reached through getDATA().
 */
package com.obtenex.doctor.net.bean.equipment.keruikang;

public class RecordData {
    /**
     * Stays null until setDATA runs, so callers must check it before reading any of the inner
     * values.
     */
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {
        private int SPO2;
        private int PR;
        private float PI;
        /**
         * Kept as a long; the code here fixes no unit or epoch, and an unset value reads 0.
         */
        private long DATATIME;

        public int getSPO2() {
            return SPO2;
        }

        public void setSPO2(int SPO2) {
            this.SPO2 = SPO2;
        }

        public int getPR() {
            return PR;
        }

        public void setPR(int PR) {
            this.PR = PR;
        }

        public float getPI() {
            return PI;
        }

        public void setPI(float PI) {
            this.PI = PI;
        }

        public long getDATATIME() {
            return DATATIME;
        }

        public void setDATATIME(long DATATIME) {
            this.DATATIME = DATATIME;
        }
    }
}
