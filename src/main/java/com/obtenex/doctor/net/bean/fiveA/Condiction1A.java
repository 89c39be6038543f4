/*
 * Carries one int STATUS. Its codes are not defined here, and an unset value reads 0.
 */
package com.obtenex.doctor.net.bean.fiveA;

public class Condiction1A {

    private int STATUS;

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }
}
