/*
 * Carries a single int keyed INFOID, spelled without the underscore that ProfileItem's INFO_ID key
 * has.
 */
package com.obtenex.doctor.net.bean.copd;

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
