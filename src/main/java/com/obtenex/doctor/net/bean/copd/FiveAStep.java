/*
 * Carries two int values, PROCESS and HAVECT, with plain accessors and no range checks.
 */
package com.obtenex.doctor.net.bean.copd;

public class FiveAStep {
    private int PROCESS;
    private int HAVECT;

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
}
