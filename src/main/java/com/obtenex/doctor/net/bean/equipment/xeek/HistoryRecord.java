/*
 * Carries a list of past test reports. Each Item holds a reportId, a trainModel code, three
 * measured floats each paired with a matching ...Pre float, and a long reportTime. Callers take
 * the list from getList() and read each Item through its getters; nothing here sorts, filters or
 * computes.
 */
package com.obtenex.doctor.net.bean.equipment.xeek;

import java.util.List;

public class HistoryRecord {
    /**
     * Null when never set, so a missing list and an empty list are two separate states that
     * callers must handle.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Static nested, so an Item can be created on its own without an enclosing HistoryRecord.
     */
    public static class Item{
        private int reportId;
        private int trainModel;
        private float pkFlo;
        /**
         * Each measured float is followed by its ...Pre partner. The pairs are stored
         * independently, and nothing here relates one value to the other.
         */
        private float pkFloPre;
        private float fev1;
        private float fev1Pre;
        private float pkVol;
        private float pkVolPre;
        /**
         * Stored as a long with no unit fixed here; an unset value stays 0.
         */
        private long reportTime;

        public int getReportId() {
            return reportId;
        }

        public void setReportId(int reportId) {
            this.reportId = reportId;
        }

        public int getTrainModel() {
            return trainModel;
        }

        public void setTrainModel(int trainModel) {
            this.trainModel = trainModel;
        }

        public float getPkFlo() {
            return pkFlo;
        }

        public void setPkFlo(float pkFlo) {
            this.pkFlo = pkFlo;
        }

        public float getPkFloPre() {
            return pkFloPre;
        }

        public void setPkFloPre(float pkFloPre) {
            this.pkFloPre = pkFloPre;
        }

        public float getFev1() {
            return fev1;
        }

        public void setFev1(float fev1) {
            this.fev1 = fev1;
        }

        public float getFev1Pre() {
            return fev1Pre;
        }

        public void setFev1Pre(float fev1Pre) {
            this.fev1Pre = fev1Pre;
        }

        public float getPkVol() {
            return pkVol;
        }

        public void setPkVol(float pkVol) {
            this.pkVol = pkVol;
        }

        public float getPkVolPre() {
            return pkVolPre;
        }

        public void setPkVolPre(float pkVolPre) {
            this.pkVolPre = pkVolPre;
        }

        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }
    }
}
