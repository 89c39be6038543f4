/*
 * Holds two ints, PROCESS and HAVECT, declared after their accessors; both read 0 until set.
 */
package com.obtenex.doctor.net.bean.osahs;

public class FiveAStep {
    public int getPROCESS() {
        return PROCESS;
    }

    public void setPROCESS(int PROCESS) {
        this.PROCESS = PROCESS;
    }

    public int getHAVECT() {
        return HAVECT;
    }

    public void setHAVECT(int HAVECT) {
        this.HAVECT = HAVECT;
    }

    private int PROCESS;
    private int HAVECT;


}
