/*
 * Holds one doctor contact as plain fields. Every field except status is boxed and may be null.
 * getId unboxes userId, and getConsultOpen turns a null consulttation into 0, so these two give
 * primitives while the other getters can return null. status is not set by the full constructor
 * and stays 0 until setStatus is called.
 */
package com.obtenex.doctor.db.entity.contact;

/** A doctor contact row of table_doctor, stored by DoctorDBInfoDao. */
public class DoctorInfo {

    /**
     * getId unboxes this value, so it must be set before getId is called.
     */
    private Long userId;
    private String userName;
    private String pinYing;
    private String headPortrait;
    private String phone;
    private Integer sex;
    private Long birthday;
    private Integer hospitalId;
    private Integer deptId;
    private Integer jobTitle;
    private Integer jobTeach;
    private Integer doctorType;
    private String proficient;
    private String deptName;
    private Long createTime;
    private Integer referral;
    private Integer consulttation;
    /**
     * This is a primitive field left out of the full constructor, so it starts at 0.
     */
    private int status;

    public DoctorInfo() {
    }

    /**
     * The arguments follow the field order from userId to consulttation. status is not among them.
     */
    public DoctorInfo(Long userId, String userName, String pinYing, String headPortrait, String phone, Integer sex, Long birthday, Integer hospitalId, Integer deptId, Integer jobTitle, Integer jobTeach, Integer doctorType, String proficient, String deptName, Long createTime, Integer referral, Integer consulttation) {
        this.userId = userId;
        this.userName = userName;
        this.pinYing = pinYing;
        this.headPortrait = headPortrait;
        this.phone = phone;
        this.sex = sex;
        this.birthday = birthday;
        this.hospitalId = hospitalId;
        this.deptId = deptId;
        this.jobTitle = jobTitle;
        this.jobTeach = jobTeach;
        this.doctorType = doctorType;
        this.proficient = proficient;
        this.deptName = deptName;
        this.createTime = createTime;
        this.referral = referral;
        this.consulttation = consulttation;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPinYing() {
        return pinYing;
    }

    public void setPinYing(String pinYing) {
        this.pinYing = pinYing;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public Integer getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(Integer jobTitle) {
        this.jobTitle = jobTitle;
    }

    public Integer getJobTeach() {
        return jobTeach;
    }

    public void setJobTeach(Integer jobTeach) {
        this.jobTeach = jobTeach;
    }

    public Integer getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(Integer doctorType) {
        this.doctorType = doctorType;
    }

    public String getProficient() {
        return proficient;
    }

    public void setProficient(String proficient) {
        this.proficient = proficient;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getReferral() {
        return referral;
    }

    public void setReferral(Integer referral) {
        this.referral = referral;
    }

    /**
     * Returns the raw value, which may be null. getConsultOpen gives an int instead.
     */
    public Integer getConsulttation() {
        return consulttation;
    }

    public void setConsulttation(Integer consulttation) {
        this.consulttation = consulttation;
    }

    /**
     * Unboxing a null userId here throws a NullPointerException.
     */
    public long getId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * null gives 0, and any stored value is returned as it is, so 1 gives 1.
     */
    public int getConsultOpen() {
        return consulttation == null ? 0 : consulttation;
    }
}
