/*
 * Holds a single int value, have, through a plain getter and setter.
 */
package com.obtenex.doctor.net.bean.consult;

public class TeamAttach {
    private int have;

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }
}
