/*
 * Reads the INFOID key of a JSON object into infoId, leaving 0 when the key is absent.
 */
package com.obtenex.doctor.net.bean.osahs;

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
