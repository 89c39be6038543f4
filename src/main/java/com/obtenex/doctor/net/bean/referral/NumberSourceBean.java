/*
 * Reads the NUM1 and NUM2 keys into numAM and numPM, the same keys DutyNumberSet.DutyNumberItem
 * keeps under their raw names; each is 0 when absent.
 */
package com.obtenex.doctor.net.bean.referral;

import com.google.gson.annotations.SerializedName;

public class NumberSourceBean {

    @SerializedName("NUM1")
    private int numAM;

    @SerializedName("NUM2")
    private int numPM;

    public int getNumAM() {
        return numAM;
    }

    public void setNumAM(int numAM) {
        this.numAM = numAM;
    }

    public int getNumPM() {
        return numPM;
    }

    public void setNumPM(int numPM) {
        this.numPM = numPM;
    }
}
