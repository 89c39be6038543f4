/*
 * Wraps one INFOCOLLECTIONLIST of NewsCollectionItemBean entries. The list is held by reference:
 * the setter keeps the caller's list and the getter returns that same object, so changes made
 * through either are shared. The field is null until the setter runs. Each item is a flat mutable
 * record with no behaviour beyond its accessors.
 */
package com.obtenex.doctor.net.bean.information;

import java.util.List;

public class NewsCollectionListBean {

    /**
     * Null means the setter was never called, and an empty list is a separate state, so callers
     * check both.
     */
    private List<NewsCollectionItemBean> INFOCOLLECTIONLIST;

    public List<NewsCollectionItemBean> getINFOCOLLECTIONLIST() {
        return INFOCOLLECTIONLIST;
    }

    public void setINFOCOLLECTIONLIST(List<NewsCollectionItemBean> INFOCOLLECTIONLIST) {
        this.INFOCOLLECTIONLIST = INFOCOLLECTIONLIST;
    }

    /**
     * Static nested, so instances need no enclosing NewsCollectionListBean. It has thirteen
     * fields: nine ints, three Strings and one long.
     */
    public static class NewsCollectionItemBean {
        private int INFOID;
        private int USERID;
        private String INFOTITLE;
        private String INFOINTRO;
        private String ZOOMURL;
        /**
         * ISCOLLECTION and ISPRAISE are ints, not booleans, so the setters accept any value;
         * nothing here limits them to 0 and 1.
         */
        private int ISCOLLECTION;
        private int ISPRAISE;
        private int INFOTYPE;
        /**
         * The count fields are plain ints with no lower bound, so setters accept negatives, and a
         * count above Integer.MAX_VALUE (2147483647) cannot be stored.
         */
        private int COMMENTCOUNT;
        private int SHARECOUNT;
        private int COLLECTCOUNT;
        private int PRAISECOUNT;
        /**
         * The only long field; this class fixes no unit for it.
         */
        private long CREATETIME;

        public int getCOMMENTCOUNT() {
            return COMMENTCOUNT;
        }

        public void setCOMMENTCOUNT(int COMMENTCOUNT) {
            this.COMMENTCOUNT = COMMENTCOUNT;
        }

        public int getPRAISECOUNT() {
            return PRAISECOUNT;
        }

        public void setPRAISECOUNT(int PRAISECOUNT) {
            this.PRAISECOUNT = PRAISECOUNT;
        }

        public int getISPRAISE() {
            return ISPRAISE;
        }

        public void setISPRAISE(int ISPRAISE) {
            this.ISPRAISE = ISPRAISE;
        }

        public String getINFOTITLE() {
            return INFOTITLE;
        }

        public void setINFOTITLE(String INFOTITLE) {
            this.INFOTITLE = INFOTITLE;
        }

        public long getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(long CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public int getINFOID() {
            return INFOID;
        }

        public void setINFOID(int INFOID) {
            this.INFOID = INFOID;
        }

        public int getISCOLLECTION() {
            return ISCOLLECTION;
        }

        public void setISCOLLECTION(int ISCOLLECTION) {
            this.ISCOLLECTION = ISCOLLECTION;
        }

        public String getZOOMURL() {
            return ZOOMURL;
        }

        public void setZOOMURL(String ZOOMURL) {
            this.ZOOMURL = ZOOMURL;
        }

        public int getINFOTYPE() {
            return INFOTYPE;
        }

        public void setINFOTYPE(int INFOTYPE) {
            this.INFOTYPE = INFOTYPE;
        }

        public String getINFOINTRO() {
            return INFOINTRO;
        }

        public void setINFOINTRO(String INFOINTRO) {
            this.INFOINTRO = INFOINTRO;
        }

        public int getUSERID() {
            return USERID;
        }

        /**
         * USERID is an int here, while DelPerson and PlatformDoctorInfo use long, so passing one
         * of those values in needs a narrowing cast. For example, (int) 4294967297L becomes 1.
         */
        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public int getSHARECOUNT() {
            return SHARECOUNT;
        }

        public void setSHARECOUNT(int SHARECOUNT) {
            this.SHARECOUNT = SHARECOUNT;
        }

        public int getCOLLECTCOUNT() {
            return COLLECTCOUNT;
        }

        public void setCOLLECTCOUNT(int COLLECTCOUNT) {
            this.COLLECTCOUNT = COLLECTCOUNT;
        }
    }
}
