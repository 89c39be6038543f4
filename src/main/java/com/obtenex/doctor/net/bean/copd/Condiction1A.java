/*
 * Carries one integer STATUS value with a plain getter and setter.
 */
package com.obtenex.doctor.net.bean.copd;

public class Condiction1A {
    private int STATUS;

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }
}
