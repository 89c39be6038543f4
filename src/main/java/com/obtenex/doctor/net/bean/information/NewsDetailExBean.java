/*
 * Same shape as NewsDetailBean, but with private fields behind getters and setters. Its inner
 * INFORMATIONBean has no INFODETAIL or ZOOMURL, both of which NewsinfoDetailBean has. INFORMATION
 * stays null until setINFORMATION is called, and the nested bean is stored by reference, so edits
 * made through the getter change the held object.
 */
package com.obtenex.doctor.net.bean.information;

import java.util.List;

public class NewsDetailExBean {

    /**
     * Null on a fresh instance, so callers that reach into it must check for null before calling
     * its accessors.
     */
    private INFORMATIONBean INFORMATION;

    public INFORMATIONBean getINFORMATION() {
        return INFORMATION;
    }

    public void setINFORMATION(INFORMATIONBean INFORMATION) {
        this.INFORMATION = INFORMATION;
    }

    /**
     * Static nested, so it can be built on its own. It has thirteen fields: nine ints, two
     * Strings, one long and one wildcard List, all defaulting to 0 or null.
     */
    public static class INFORMATIONBean {
        private int INFOID;
        private int USERID;
        private String INFOTITLE;
        private String INFOINTRO;
        private int ISCOLLECTION;
        private int ISPRAISE;
        private int INFOTYPE;
        private int COMMENTCOUNT;
        private int SHARECOUNT;
        private int PRAISECOUNT;
        /**
         * The only field whose name has an underscore; its accessors keep it as getPUBLISH_TYPE
         * and setPUBLISH_TYPE.
         */
        private int PUBLISH_TYPE;
        /**
         * Named INFOCREATETIME, as in NewsinfoDetailBean, rather than CREATETIME as in the list
         * and collection items.
         */
        private long INFOCREATETIME;
        /**
         * The setter accepts a list of any element type and the getter returns it unchanged, so
         * callers must know or test the element type before casting.
         */
        private List<?> FILELIST;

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

        public long getINFOCREATETIME() {
            return INFOCREATETIME;
        }

        public void setINFOCREATETIME(long INFOCREATETIME) {
            this.INFOCREATETIME = INFOCREATETIME;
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

        public int getPUBLISH_TYPE() {
            return PUBLISH_TYPE;
        }

        public void setPUBLISH_TYPE(int PUBLISH_TYPE) {
            this.PUBLISH_TYPE = PUBLISH_TYPE;
        }

        public int getSHARECOUNT() {
            return SHARECOUNT;
        }

        public void setSHARECOUNT(int SHARECOUNT) {
            this.SHARECOUNT = SHARECOUNT;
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

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public List<?> getFILELIST() {
            return FILELIST;
        }

        public void setFILELIST(List<?> FILELIST) {
            this.FILELIST = FILELIST;
        }
    }
}
