/*
 * Holds the doctor's profile as mutable fields with a getter and a setter each and no checks. Ids
 * and names are stored side by side, such as hospitalId with hospitalName and jobTitleId with
 * jobTitle. Nothing keeps each pair in step, so a setter call that changes only the id leaves the
 * old name in place. Strings default to null and numbers to 0.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * The doctor's own profile as /user gives it (also the local user table's row).
 */
public class DoctorInfo implements Serializable {

	/**
	 * A long here, while FriendInfo, GroupMemberInfo and others hold userId as an int. Copying
	 * this value into one of those needs a cast that silently drops the high bits of any id above
	 * the int range.
	 */
	private long userId;
	private String userName;
	private String headPortrait;
	/**
	 * Kept as a number, so leading zeros, a plus sign and any separators cannot be stored. A value
	 * written as 0123 reads back as 123.
	 */
	private long mobile;
	private String email;
	/**
	 * An unchecked int; every integer, including values outside whatever codes the callers use, is
	 * stored as given.
	 */
	private int sex;
	private long birthday;
	private int hospitalId;
	private String hospitalName;
	private int deptId;
	private String deptName;
	private int jobTitleId;
	private String jobTitle;
	private String introduce;
	private String source;
	/**
	 * Lower-case "type" in the field makes the accessors getDoctortype and setDoctortype; the
	 * default is 0.
	 */
	private int doctortype;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public long getMobile() {
		return mobile;
	}

	public void setMobile(long mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public int getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(int hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public int getDeptId() {
		return deptId;
	}

	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public int getJobTitleId() {
		return jobTitleId;
	}

	public void setJobTitleId(int jobTitleId) {
		this.jobTitleId = jobTitleId;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getDoctortype() {
		return doctortype;
	}

	public void setDoctortype(int doctortype) {
		this.doctortype = doctortype;
	}
}
