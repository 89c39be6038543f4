/*
 * Mutable draft that is filled step by step and read back when the application is submitted. It
 * holds references to the chosen HospInfo, DoctorInfo and patient objects, not copies, so later
 * changes to those objects show up here.
 */
package com.obtenex.doctor.manager.consult;

import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在填写的会诊申请：医院、专家、患者、病史、会诊目的。source 为 1 时患者已事先确定
 */
public class ConsultApply {
    private int type;
    private int source;
    private HospInfo hospital;
    private DoctorInfo doctor;
    /**
     * Starts as an empty list, not null. getPatients returns this live list, so adding to it
     * changes the draft, while setPatients replaces the list and can set it to null.
     */
    private List<PatientDBInfo> patients = new ArrayList<>();
    /**
     * Stays 0 until a caller sets it; type and source default to 0 in the same way.
     */
    private int recordId;
    private String purpose;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public HospInfo getHospital() {
        return hospital;
    }

    public void setHospital(HospInfo hospital) {
        this.hospital = hospital;
    }

    public DoctorInfo getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorInfo doctor) {
        this.doctor = doctor;
    }

    public List<PatientDBInfo> getPatients() {
        return patients;
    }

    public void setPatients(List<PatientDBInfo> patients) {
        this.patients = patients;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
