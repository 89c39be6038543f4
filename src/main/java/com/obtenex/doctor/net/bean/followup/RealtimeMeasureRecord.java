/*
 * Describes one on-site measurement as a read-only data type. MeasureRecordItem exposes only
 * getters, so its fields are filled from outside this code, and its STATUS value is compared with
 * the three status constants it declares.
 */
package com.obtenex.doctor.net.bean.followup;

/**
 * 现场测量记录：一次测量（按设备编号）及其结果摘要
 */
public class RealtimeMeasureRecord {

    public static class MeasureRecordItem {
        /**
         * The constants give the values 0, 1 and 2 that STATUS is compared against; a STATUS
         * outside them matches none.
         */
        public static final int STATUS_MEASURING = 0;
        public static final int STATUS_DONE = 1;
        public static final int STATUS_CANCEL = 2;

        private int RECORDID;
        private String DEVICENO;
        private int DEVICEID;
        private String DEVICENAME;
        private long USERID;
        private String USERNAME;
        private long MEASURETIME;
        /**
         * ENDTIME sits beside MEASURETIME as a long; nothing here relates the two or checks their
         * order.
         */
        private long ENDTIME;
        private int STATUS;
        private int REPORTID;
        private String RESULT;

        public int getRECORDID() {
            return RECORDID;
        }

        public String getDEVICENO() {
            return DEVICENO;
        }

        public int getDEVICEID() {
            return DEVICEID;
        }

        public String getDEVICENAME() {
            return DEVICENAME;
        }

        public long getUSERID() {
            return USERID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public long getMEASURETIME() {
            return MEASURETIME;
        }

        public long getENDTIME() {
            return ENDTIME;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public int getREPORTID() {
            return REPORTID;
        }

        public String getRESULT() {
            return RESULT;
        }
    }
}
