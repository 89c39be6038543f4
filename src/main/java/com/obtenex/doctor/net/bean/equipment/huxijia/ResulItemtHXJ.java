/*
 * Holds one result row: a long creation time, a selection flag and three float pairs, each a
 * current value beside an estimate, all passed through unchanged.
 */
package com.obtenex.doctor.net.bean.equipment.huxijia;

/**
 * 功能:设备到资料详情
 */
public class ResulItemtHXJ {

    private long createTime;//创建时间 *
    /**
     * isSel defaults to false; its accessors are isSel and setSel, so bean-style tools see the
     * property as sel.
     */
    private boolean isSel;
    private float pefVal;/*val  num  当前值*/
    private float pefEst;/*est  num  评估值*/
    /**
     * The pev1 and pvc pairs follow the pef pattern of a value then an estimate; no link between
     * the two is computed.
     */
    private float pev1Val;
    private float pev1Est;
    private float pvcVal;
    private float pvcEst;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public float getPefVal() {
        return pefVal;
    }

    public void setPefVal(float pefVal) {
        this.pefVal = pefVal;
    }

    public float getPefEst() {
        return pefEst;
    }

    public void setPefEst(float pefEst) {
        this.pefEst = pefEst;
    }

    public float getPev1Val() {
        return pev1Val;
    }

    public void setPev1Val(float pev1Val) {
        this.pev1Val = pev1Val;
    }

    public float getPev1Est() {
        return pev1Est;
    }

    public void setPev1Est(float pev1Est) {
        this.pev1Est = pev1Est;
    }

    public float getPvcVal() {
        return pvcVal;
    }

    public void setPvcVal(float pvcVal) {
        this.pvcVal = pvcVal;
    }

    public float getPvcEst() {
        return pvcEst;
    }

    public void setPvcEst(float pvcEst) {
        this.pvcEst = pvcEst;
    }
}
