/*
 * Reads the INFOID key of a response into infoId, which stays 0 if the key is absent.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.google.gson.annotations.SerializedName;

public class ResultUploadData {

    @SerializedName("INFOID")
    private int infoId;

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
