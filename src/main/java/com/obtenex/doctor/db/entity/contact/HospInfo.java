/*
 * Holds one hospital contact as plain boxed fields, so any field may be null. getId and getName
 * return the same values as getHospId and getHospName. getId returns a Long, so unlike
 * DoctorInfo.getId it can return null rather than throwing.
 */
package com.obtenex.doctor.db.entity.contact;

/** A hospital row of table_hosp, stored by HospDBInfoDao. */
public class HospInfo {

    private Long hospId;
    private String hospName;
    private String pinYing;
    private Integer level;
    private Integer unLevel;
    private Integer wTing;
    private String logo;
    private Integer referral;
    private Integer consultation;

    public HospInfo() {
    }

    /**
     * Arguments are assigned in field order, from hospId to consultation.
     */
    public HospInfo(Long hospId, String hospName, String pinYing, Integer level, Integer unLevel, Integer wTing, String logo, Integer referral, Integer consultation) {
        this.hospId = hospId;
        this.hospName = hospName;
        this.pinYing = pinYing;
        this.level = level;
        this.unLevel = unLevel;
        this.wTing = wTing;
        this.logo = logo;
        this.referral = referral;
        this.consultation = consultation;
    }

    public Long getHospId() {
        return hospId;
    }

    public void setHospId(Long hospId) {
        this.hospId = hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getPinYing() {
        return pinYing;
    }

    public void setPinYing(String pinYing) {
        this.pinYing = pinYing;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getUnLevel() {
        return unLevel;
    }

    public void setUnLevel(Integer unLevel) {
        this.unLevel = unLevel;
    }

    public Integer getWTing() {
        return wTing;
    }

    public void setWTing(Integer wTing) {
        this.wTing = wTing;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getReferral() {
        return referral;
    }

    public void setReferral(Integer referral) {
        this.referral = referral;
    }

    public Integer getConsultation() {
        return consultation;
    }

    public void setConsultation(Integer consultation) {
        this.consultation = consultation;
    }

    /**
     * Returns hospId unchanged, which is null if it was never set.
     */
    public Long getId() {
        return hospId;
    }

    /**
     * Returns the same value as getHospName.
     */
    public String getName() {
        return hospName;
    }
}
