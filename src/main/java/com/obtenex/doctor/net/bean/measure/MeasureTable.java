/*
 * Holds a three-level tree of plain values: a MeasureTable owns a list of MeasureTableItem
 * entries, and each entry owns a list of MeasureTableSubItem entries carrying float bounds, a
 * unit, a name and two int markers. Every member is a private field reached only through a getter
 * and setter that store or return the value as given, so no list is copied, checked or created
 * here. Until a setter runs, lists are null and numbers are zero. Callers walk LIST, then each
 * item's ITEMLIST, and must null-check both levels.
 */
package com.obtenex.doctor.net.bean.measure;

import java.util.List;

public class MeasureTable {
    /**
     * Stays null until setLIST is called; getLIST then hands back that same list object, so adding
     * to or removing from the returned list changes this table.
     */
    private List<MeasureTableItem> LIST;

    public List<MeasureTableItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<MeasureTableItem> LIST) {
        this.LIST = LIST;
    }

    /**
     * Static nested, so an item can be constructed on its own without any MeasureTable instance;
     * it reaches its sub-items only through ITEMLIST, which is null until setITEMLIST assigns it.
     */
    public static class MeasureTableItem {
        private int FORMID;
        private String NAME;
        private String DESC;
        private List<MeasureTableSubItem> ITEMLIST;

        public int getFORMID() {
            return FORMID;
        }

        public void setFORMID(int FORMID) {
            this.FORMID = FORMID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getDESC() {
            return DESC;
        }

        public void setDESC(String DESC) {
            this.DESC = DESC;
        }

        public List<MeasureTableSubItem> getITEMLIST() {
            return ITEMLIST;
        }

        public void setITEMLIST(List<MeasureTableSubItem> ITEMLIST) {
            this.ITEMLIST = ITEMLIST;
        }

        /**
         * Outside code names this as MeasureTable.MeasureTableItem.MeasureTableSubItem. The
         * setters accept any float, so no ordering is kept between LIMIT_LOW and LIMIT_HIGH,
         * between NOR_LOW and NOR_HIGH, or between the two pairs; for example LIMIT_LOW 5.0 with
         * LIMIT_HIGH 1.0 is stored unchanged.
         */
        public static class MeasureTableSubItem {
            private int ITEMID;
            private float LIMIT_LOW;
            private float LIMIT_HIGH;
            private float NOR_LOW;
            private float NOR_HIGH;
            private String UNIT;
            private String ITEMNAME;
            /**
             * MUST and JUDGE are plain ints with no range check or constants; an item whose
             * setters were never called reports 0 for both.
             */
            private int MUST;
            private int JUDGE;

            public int getITEMID() {
                return ITEMID;
            }

            public void setITEMID(int ITEMID) {
                this.ITEMID = ITEMID;
            }

            public float getLIMIT_LOW() {
                return LIMIT_LOW;
            }

            public void setLIMIT_LOW(float LIMIT_LOW) {
                this.LIMIT_LOW = LIMIT_LOW;
            }

            public float getLIMIT_HIGH() {
                return LIMIT_HIGH;
            }

            public void setLIMIT_HIGH(float LIMIT_HIGH) {
                this.LIMIT_HIGH = LIMIT_HIGH;
            }

            public float getNOR_LOW() {
                return NOR_LOW;
            }

            public void setNOR_LOW(float NOR_LOW) {
                this.NOR_LOW = NOR_LOW;
            }

            public float getNOR_HIGH() {
                return NOR_HIGH;
            }

            public void setNOR_HIGH(float NOR_HIGH) {
                this.NOR_HIGH = NOR_HIGH;
            }

            public String getUNIT() {
                return UNIT;
            }

            public void setUNIT(String UNIT) {
                this.UNIT = UNIT;
            }

            public String getITEMNAME() {
                return ITEMNAME;
            }

            public void setITEMNAME(String ITEMNAME) {
                this.ITEMNAME = ITEMNAME;
            }

            public int getMUST() {
                return MUST;
            }

            public void setMUST(int MUST) {
                this.MUST = MUST;
            }

            public int getJUDGE() {
                return JUDGE;
            }

            public void setJUDGE(int JUDGE) {
                this.JUDGE = JUDGE;
            }
        }
    }
}
