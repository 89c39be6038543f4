package com.obtenex.doctor.net.bean.copd;

/** A case in the list of a patient's cases: the 5A case fields plus the case id and COPD type. */
public class FiveACaseItem extends com.obtenex.doctor.net.bean.fiveA.FiveACaseItem {
    private int AID;
    private int COPDTYPE;

    public int getAID() {
        return AID;
    }

    public int getCOPDTYPE() {
        return COPDTYPE;
    }
}
