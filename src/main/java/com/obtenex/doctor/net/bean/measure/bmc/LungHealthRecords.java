/*
 * Carries a page of lung-function check results: LungHealthRecords pairs an int total with a list
 * of LungHealthItem values. Each item holds String identifiers and free-form parameters, float
 * measurement values, and int and long fields. Getters and setters only store and return what they
 * are given, with no conversion between fields. Unset fields keep Java defaults: null, 0, 0.0f and
 * 0L.
 */
package com.obtenex.doctor.net.bean.measure.bmc;

import java.util.List;

public class LungHealthRecords {

    /**
     * Independent of data: it is not derived from the list size and stays 0 until setTotal is
     * called.
     */
    private int total;

    /**
     * Stored by reference exactly as passed to setData and null before that, so code reading
     * getData must handle null before looping.
     */
    private List<LungHealthItem> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LungHealthItem> getData() {
        return data;
    }

    public void setData(List<LungHealthItem> data) {
        this.data = data;
    }

    /**
     * Static nested, so items can exist without a LungHealthRecords wrapper. id is a String while
     * userId is an int, so the two cannot be compared directly without a conversion.
     */
    public static class LungHealthItem {
        private String codeVersion;
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private int status;
        private String id;
        private String checkTime;
        private String tips;
        private String saleChannel;
        private String sn;
        /**
         * ct is a long and checkTime a String; both are stored as given, and nothing here keeps
         * them consistent with each other.
         */
        private long ct;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        private int userId;

        public float getPEF() {
            return pEF;
        }

        public void setPEF(float pEF) {
            this.pEF = pEF;
        }

        public float getFEV1() {
            return fEV1;
        }

        public void setFEV1(float fEV1) {
            this.fEV1 = fEV1;
        }

        public float getFVC() {
            return fVC;
        }

        public void setFVC(float fVC) {
            this.fVC = fVC;
        }

        public float getFef25_75_value() {
            return fef25_75_value;
        }

        public void setFef25_75_value(float fef25_75_value) {
            this.fef25_75_value = fef25_75_value;
        }

        public float getMef25_value() {
            return mef25_value;
        }

        public void setMef25_value(float mef25_value) {
            this.mef25_value = mef25_value;
        }

        public float getMef50_value() {
            return mef50_value;
        }

        public void setMef50_value(float mef50_value) {
            this.mef50_value = mef50_value;
        }

        public float getMef75_value() {
            return mef75_value;
        }

        public void setMef75_value(float mef75_value) {
            this.mef75_value = mef75_value;
        }

        /**
         * The pre- fields (prefef25_75, premef25, premef50, premef75) are separate floats from the
         * matching _value fields; nothing here derives one from the other or computes a ratio, so
         * each must be set on its own.
         */
        public float getPrefef25_75() {
            return prefef25_75;
        }

        public void setPrefef25_75(float prefef25_75) {
            this.prefef25_75 = prefef25_75;
        }

        public float getPremef25() {
            return premef25;
        }

        public void setPremef25(float premef25) {
            this.premef25 = premef25;
        }

        public float getPremef50() {
            return premef50;
        }

        public void setPremef50(float premef50) {
            this.premef50 = premef50;
        }

        public float getPremef75() {
            return premef75;
        }

        public void setPremef75(float premef75) {
            this.premef75 = premef75;
        }

        /**
         * Measurement fields default to 0.0f, so an item whose setter was never called reports 0
         * and cannot be told apart from a measured zero.
         */
        private float pEF;
        private float fEV1;
        private float fVC;
        private float fef25_75_value;
        private float mef25_value;
        private float mef50_value;
        private float mef75_value;
        private float prefef25_75;
        private float premef25;
        private float premef50;
        private float premef75;
        public String getCodeVersion() {
            return codeVersion;
        }

        public void setCodeVersion(String codeVersion) {
            this.codeVersion = codeVersion;
        }

        /**
         * param1 to param4 are free-form Strings with no parsing or checks; they hold whatever the
         * caller set, or null.
         */
        public String getParam1() {
            return param1;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }

        public String getParam2() {
            return param2;
        }

        public void setParam2(String param2) {
            this.param2 = param2;
        }

        public String getParam3() {
            return param3;
        }

        public void setParam3(String param3) {
            this.param3 = param3;
        }

        public String getParam4() {
            return param4;
        }

        public void setParam4(String param4) {
            this.param4 = param4;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getSaleChannel() {
            return saleChannel;
        }

        public void setSaleChannel(String saleChannel) {
            this.saleChannel = saleChannel;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public long getCt() {
            return ct;
        }

        public void setCt(long ct) {
            this.ct = ct;
        }
    }
}
