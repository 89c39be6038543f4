/*
 * Carries one record's doctor and patient fields plus a nested list of DiaListBean entries, each
 * pairing an integer id with a text description. Every accessor stores or returns the value as
 * given, with no checks. Unset numeric fields therefore read 0, and unset text or list fields read
 * null.
 */
package com.obtenex.doctor.net.bean.stats;

import java.util.List;

public class RecordItem {

    private int docSex;
    /**
     * Text stored as given, with no format check; null when never set.
     */
    private String docPhoto;
    private int patSex;
    /**
     * Stored as a raw long, like createTime; this class applies no conversion or range check.
     */
    private long patBirth;
    private int aId;
    private long doctorId;
    private String docName;
    private int jobTitle;
    private long patientId;
    private String patName;
    private int copdType;
    private int diaId;
    private long createTime;
    /**
     * Stored and returned by reference, so changes made through getDiaList alter this record's
     * list directly.
     */
    private List<DiaListBean> diaList;

    public int getCopdType() {
        return copdType;
    }

    public void setCopdType(int copdType) {
        this.copdType = copdType;
    }

    /**
     * This pair and getAId/setAId below read and write the same aId field, so a value set through
     * either spelling is visible through both.
     */
    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public int getDocSex() {
        return docSex;
    }

    public void setDocSex(int docSex) {
        this.docSex = docSex;
    }

    public int getPatSex() {
        return patSex;
    }

    public void setPatSex(int patSex) {
        this.patSex = patSex;
    }

    public long getPatBirth() {
        return patBirth;
    }

    public void setPatBirth(long patBirth) {
        this.patBirth = patBirth;
    }

    /**
     * Same field as getaId above; neither accessor transforms the value.
     */
    public int getAId() {
        return aId;
    }

    public void setAId(int aId) {
        this.aId = aId;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public int getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(int jobTitle) {
        this.jobTitle = jobTitle;
    }

    public long getPatientId() {
        return patientId;
    }

    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public int getDiaId() {
        return diaId;
    }

    public void setDiaId(int diaId) {
        this.diaId = diaId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<DiaListBean> getDiaList() {
        return diaList;
    }

    public void setDiaList(List<DiaListBean> diaList) {
        this.diaList = diaList;
    }

    public String getDocPhoto() {
        return docPhoto;
    }

    public void setDocPhoto(String docPhoto) {
        this.docPhoto = docPhoto;
    }

    /**
     * Static nested class, so entries can be built without an enclosing RecordItem; its two fields
     * default to 0 and null.
     */
    public static class DiaListBean {

        private int mpId;
        private String mpDesc;

        public int getMpId() {
            return mpId;
        }

        public void setMpId(int mpId) {
            this.mpId = mpId;
        }

        public String getMpDesc() {
            return mpDesc;
        }

        public void setMpDesc(String mpDesc) {
            this.mpDesc = mpDesc;
        }
    }
}
