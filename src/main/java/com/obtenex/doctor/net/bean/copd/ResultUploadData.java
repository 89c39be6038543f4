package com.obtenex.doctor.net.bean.copd;

import com.e.a.a.c_2;

/**
 * Carries a single int keyed INFOID, which reads 0 until set.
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
