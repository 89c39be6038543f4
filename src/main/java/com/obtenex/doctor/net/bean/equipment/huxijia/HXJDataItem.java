/*
 * Holds one stored test record: an int dataId, seven measured floats each paired with a _ref
 * float, and a long checkTime. Accessors come before the fields they serve, and each reads or
 * writes its field directly with no rounding or range check. Records are listed in the results of
 * HXJDatas.
 */
package com.obtenex.doctor.net.bean.equipment.huxijia;

/**
 * 功能:设备到资料详情
 */
public class HXJDataItem {
    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public float getFvc() {
        return fvc;
    }

    public void setFvc(float fvc) {
        this.fvc = fvc;
    }

    public float getFvc_ref() {
        return fvc_ref;
    }

    public void setFvc_ref(float fvc_ref) {
        this.fvc_ref = fvc_ref;
    }

    public float getFev1() {
        return fev1;
    }

    public void setFev1(float fev1) {
        this.fev1 = fev1;
    }

    public float getFev1_ref() {
        return fev1_ref;
    }

    public void setFev1_ref(float fev1_ref) {
        this.fev1_ref = fev1_ref;
    }

    public float getPef() {
        return pef;
    }

    public void setPef(float pef) {
        this.pef = pef;
    }

    public float getPef_ref() {
        return pef_ref;
    }

    public void setPef_ref(float pef_ref) {
        this.pef_ref = pef_ref;
    }

    public float getFef25_75() {
        return fef25_75;
    }

    public void setFef25_75(float fef25_75) {
        this.fef25_75 = fef25_75;
    }

    public float getFef25_75_ref() {
        return fef25_75_ref;
    }

    public void setFef25_75_ref(float fef25_75_ref) {
        this.fef25_75_ref = fef25_75_ref;
    }

    public float getMEF75() {
        return MEF75;
    }

    public void setMEF75(float MEF75) {
        this.MEF75 = MEF75;
    }

    public float getMef75_ref() {
        return mef75_ref;
    }

    public void setMef75_ref(float mef75_ref) {
        this.mef75_ref = mef75_ref;
    }

    public float getMef50() {
        return mef50;
    }

    public void setMef50(float mef50) {
        this.mef50 = mef50;
    }

    public float getMef50_ref() {
        return mef50_ref;
    }

    public void setMef50_ref(float mef50_ref) {
        this.mef50_ref = mef50_ref;
    }

    public float getMef25() {
        return mef25;
    }

    public void setMef25(float mef25) {
        this.mef25 = mef25;
    }

    public float getMef25_ref() {
        return mef25_ref;
    }

    public void setMef25_ref(float mef25_ref) {
        this.mef25_ref = mef25_ref;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * dataId is an int, so a record whose id was never set reads as 0.
     */
    private int dataId;/*num 测试数据id*/
    private float fvc;/*num 	实际肺活量	升*/
    /**
     * Each _ref value is stored as given and never derived from its measured partner; an fvc of
     * 3.2 next to an fvc_ref of 80 is simply kept as two separate floats.
     */
    private float fvc_ref;/*num 	预计肺活量占%*/
    private float fev1;/*num 	1 秒时间呼出量*/
    private float fev1_ref;/*num 	1秒时间呼出量占%*/
    private float pef;/*num 	峰流速	升/秒*/
    private float pef_ref;/*num 	峰值流速占%*/
    private float fef25_75;/*num 	25-75 间的呼出流量	升/秒*/
    private float fef25_75_ref;/*num 	25-75 (中段流速)占%*/
    /**
     * MEF75 keeps its upper-case spelling while mef75_ref is lower case; the accessors getMEF75
     * and setMEF75 follow the field, and any name-based mapping uses the spelling exactly as
     * written.
     */
    private float MEF75;/*num 	75间的流速*/
    private float mef75_ref;/*num 	75的流速占%*/
    private float mef50;/*num 	50间的流速*/
    private float mef50_ref;/*num 	50的流速占%*/
    private float mef25;/*num 	25间的流速*/
    private float mef25_ref;/*num 	25的流速占%*/
    /**
     * checkTime is a long passed through unchanged; no unit or time-zone conversion happens here.
     */
    private long checkTime;/*4 	测试时间*/

}
