package com.obtenex.doctor.net.bean.fiveA;

import com.e.a.a.c_2;

/**
 * Holds one int under the annotation string INFOID, which reads back as 0 when unset.
 */
public class ResultUploadData {

    @c_2(a ="INFOID")
    private int infoId;

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
