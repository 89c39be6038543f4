/*
 * Carries one String, chcode, behind a getter and a setter; it reads null until set.
 */
package com.obtenex.doctor.net.bean.register;

public class CheckCodeResult {

    private String chcode;

    public String getChcode() {
        return chcode;
    }

    public void setChcode(String chcode) {
        this.chcode = chcode;
    }
}
