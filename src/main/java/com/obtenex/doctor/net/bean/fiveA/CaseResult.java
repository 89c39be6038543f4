/*
 * Carries one int AID and nothing else; unset, it reads as 0.
 */
package com.obtenex.doctor.net.bean.fiveA;

public class CaseResult {

    private int AID;

    public int getAID() {
        return AID;
    }

    public void setAID(int AID) {
        this.AID = AID;
    }
}
