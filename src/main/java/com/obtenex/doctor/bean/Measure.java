/*
 * Pairs a description with two int readings. Every other class here implements IWebBeanParam and
 * Serializable, but this one implements neither.
 */
package com.obtenex.doctor.bean;

public class Measure {

    private String measureDesc;
    /**
     * Both values default to 0 when never set, so a reading of 0 cannot be told apart from a
     * missing one.
     */
    private int measureValue1;
    private int measureValue2;

    public String getMeasureDesc() {
        return measureDesc;
    }

    public void setMeasureDesc(String measureDesc) {
        this.measureDesc = measureDesc;
    }

    public int getMeasureValue1() {
        return measureValue1;
    }

    public void setMeasureValue1(int measureValue1) {
        this.measureValue1 = measureValue1;
    }

    public int getMeasureValue2() {
        return measureValue2;
    }

    public void setMeasureValue2(int measureValue2) {
        this.measureValue2 = measureValue2;
    }
}
