/*
 * Bundles the ids of a task's related records (patient, consultation, doctor, paper, record,
 * expert and care) as long fields with getters and setters and no other logic. Each id defaults to
 * 0 when not set, so an unset id cannot be told apart from an id of 0. The class sets no rule on
 * which ids must be present together.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;

public class TaskDetail  implements IWebBeanParam,Serializable{

    /**
     * All ids here are long, while FollowDetail keeps careid, paperid and userid as int. Copying
     * from there to here widens without loss, but casting back keeps only the low 32 bits of
     * values above Integer.MAX_VALUE.
     */
    private long patientId;


    private long consultationId;
    private long doctorId;
    private long paperId;
    private long recordId;
    private long expertId;
    private long careId;

    public long getPatientId() {
        return patientId;
    }

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public long getConsultationId() {
        return consultationId;
    }

    public void setConsultationId(long consultationId) {
        this.consultationId = consultationId;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public long getCareId() {
        return careId;
    }

    public void setCareId(long careId) {
        this.careId = careId;
    }
}
