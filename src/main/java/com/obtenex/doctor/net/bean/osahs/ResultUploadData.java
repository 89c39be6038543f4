package com.obtenex.doctor.net.bean.osahs;

import com.e.a.a.c_2;

/**
 * Carries only the info id, tagged INFOID without the underscore that ProfileItem uses.
 */
public class ResultUploadData {

    @c_2(a = "INFOID")
    private int infoId;

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
