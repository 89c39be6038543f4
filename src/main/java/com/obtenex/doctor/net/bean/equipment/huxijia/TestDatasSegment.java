/*
 * Holds a RESULTS list of segment records, each a nested DataSegmentItem with an id, seven float
 * readings, a POINTS string, a long CHECKTIME and a selection flag. The readings share names with
 * HXJDataItem but are upper-case and carry no _ref values. Every accessor stores or returns its
 * field unchanged.
 */
package com.obtenex.doctor.net.bean.equipment.huxijia;

import java.util.List;

/**
 * 功能:设备测试的分段数据
 */
public class TestDatasSegment {
    public List<DataSegmentItem> getRESULTS() {
        return RESULTS;
    }

    public void setRESULTS(List<DataSegmentItem> RESULTS) {
        this.RESULTS = RESULTS;
    }

    /**
     * RESULTS is declared after its accessors and is null until set; the getter returns the list
     * itself.
     */
    private List<DataSegmentItem> RESULTS;

    /**
     * DataSegmentItem is static, so it can be created without a TestDatasSegment instance.
     */
    public static class DataSegmentItem {
        /**
         * isCheck defaults to false; its accessors isCheck and setCheck make bean-style tools see
         * the property as check.
         */
        private boolean isCheck;/*选中 判断是否选中*/
        private int DATAID;
        private float FVC;
        private float FEV1;
        private float PEF;
        private float FEF25_75;
        private float MEF75;
        private float MEF50;
        private float MEF25;
        /**
         * POINTS is kept as a plain string; nothing here parses or splits it.
         */
        private String POINTS;
        private long CHECKTIME;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getDATAID() {
            return DATAID;
        }

        public void setDATAID(int DATAID) {
            this.DATAID = DATAID;
        }

        public float getFVC() {
            return FVC;
        }

        public void setFVC(float FVC) {
            this.FVC = FVC;
        }

        public float getFEV1() {
            return FEV1;
        }

        public void setFEV1(float FEV1) {
            this.FEV1 = FEV1;
        }

        public float getPEF() {
            return PEF;
        }

        public void setPEF(float PEF) {
            this.PEF = PEF;
        }

        public float getFEF25_75() {
            return FEF25_75;
        }

        public void setFEF25_75(float FEF25_75) {
            this.FEF25_75 = FEF25_75;
        }

        public float getMEF75() {
            return MEF75;
        }

        public void setMEF75(float MEF75) {
            this.MEF75 = MEF75;
        }

        public float getMEF50() {
            return MEF50;
        }

        public void setMEF50(float MEF50) {
            this.MEF50 = MEF50;
        }

        public float getMEF25() {
            return MEF25;
        }

        public void setMEF25(float MEF25) {
            this.MEF25 = MEF25;
        }

        public String getPOINTS() {
            return POINTS;
        }

        public void setPOINTS(String POINTS) {
            this.POINTS = POINTS;
        }

        public long getCHECKTIME() {
            return CHECKTIME;
        }

        public void setCHECKTIME(long CHECKTIME) {
            this.CHECKTIME = CHECKTIME;
        }
    }
}
