/*
 * Holds a measurement entry's id, its description and a doctor id, with plain getters and setters.
 * Both ids are long and default to 0 until set.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;

public class MeasureInfo implements IWebBeanParam,Serializable {

    private  long measureId;
    private String measureDesc;
    private long doctorId;

    public long getMeasureId() {
        return measureId;
    }

    public void setMeasureId(long measureId) {
        this.measureId = measureId;
    }

    public String getMeasureDesc() {
        return measureDesc;
    }

    public void setMeasureDesc(String measureDesc) {
        this.measureDesc = measureDesc;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }
}
