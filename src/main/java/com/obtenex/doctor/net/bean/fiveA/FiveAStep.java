/*
 * Reports a PROCESS int and a HAVECT int. The codes behind both are not defined here, and unset
 * fields read 0.
 */
package com.obtenex.doctor.net.bean.fiveA;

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
