package com.obtenex.doctor.net.bean.osahs;

/** A case in the list of a patient's cases: the 5A case fields plus the case id. */
public class FiveACaseItem extends com.obtenex.doctor.net.bean.fiveA.FiveACaseItem {
    private int AID;

    public int getAID() {
        return AID;
    }
}
