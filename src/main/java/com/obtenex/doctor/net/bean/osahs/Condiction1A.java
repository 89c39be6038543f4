/*
 * Wraps one int STATUS behind a getter and setter; it starts at 0.
 */
package com.obtenex.doctor.net.bean.osahs;

public class Condiction1A {
    private int STATUS;

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }
}
