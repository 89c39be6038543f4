/*
 * Holds one tumour-diagnosis entry, with coded int fields and free-text diagnosis notes. The
 * accessors store values exactly as given.
 */
package com.obtenex.doctor.net.bean.consult;

public class TumorInfo {
    private int tumorId; //主键
    private int xqwTumor;  //肿瘤,诊断0--否，1--肿瘤，2--非肿瘤
    private String xqwDiag; //具体诊断
    private int fiveYear; //五年内诊断天数 0 ,<10 1,10-20  2 ,20-30 3 ,30-100 4
    private String xqwOther;// 备注(其他诊断)

    public String getXqwOther() {
        return xqwOther;
    }

    public void setXqwOther(String xqwOther) {
        this.xqwOther = xqwOther;
    }

    public int getTumorId() {
        return tumorId;
    }

    public void setTumorId(int tumorId) {
        this.tumorId = tumorId;
    }

    public int getXqwTumor() {
        return xqwTumor;
    }

    public void setXqwTumor(int xqwTumor) {
        this.xqwTumor = xqwTumor;
    }

    public String getXqwDiag() {
        return xqwDiag;
    }

    public void setXqwDiag(String xqwDiag) {
        this.xqwDiag = xqwDiag;
    }

    public int getFiveYear() {
        return fiveYear;
    }

    /**
     * There is no range check, so a value outside the codes listed on the field is stored
     * unchanged.
     */
    public void setFiveYear(int fiveYear) {
        this.fiveYear = fiveYear;
    }
}
