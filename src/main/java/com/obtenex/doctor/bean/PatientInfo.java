/*
 * Holds a patient's profile as mutable fields with one getter and one setter each and no
 * validation. It covers identity, contact details, three region ids, body measures, document
 * numbers, a remark, a friend flag with its group id, and a list of diseases. Strings default to
 * null and numbers to 0, so an unset height or weight reads as 0 and not as missing.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A patient's profile as /user gives it.
 */
public class PatientInfo implements Serializable {

	/**
	 * A long, while FriendInfo and GroupMemberInfo hold userId as an int, so passing this id to
	 * them needs a narrowing cast.
	 */
	private long userId;
	private String userName;
	private String headportrait;
	private int sex;
	private long birthday;
	/**
	 * Numeric, so leading zeros and any plus sign or separators are lost; 0123 reads back as 123.
	 */
	private long mobile;
	private String email;
	private String address;
	private int provinceId;
	private int cityId;
	private int countryId;
	/**
	 * An int, so fractional heights and weights cannot be held and must be rounded before they are
	 * set.
	 */
	private int bodyHeight;
	private int bodyWeight;
	/**
	 * A String, unlike mobile, so leading zeros and letters in the number are kept as given.
	 */
	private String idNumber;
	private String socialnum;
	private String remark;
	/**
	 * An int flag that is not tied to f_groupid. The class accepts a group id even when this is 0,
	 * and the reverse.
	 */
	private int isfriend;
	private int f_groupid;
	/**
	 * Starts empty. setMedicinelist stores the caller's list reference, and a null passed in makes
	 * the getter return null.
	 */
	private List<DiseaseInfo> medicinelist = new ArrayList<>();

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

	public String getHeadportrait() {
		return headportrait;
	}

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public int getBodyHeight() {
		return bodyHeight;
	}

	public void setBodyHeight(int bodyHeight) {
		this.bodyHeight = bodyHeight;
	}

	public int getBodyWeight() {
		return bodyWeight;
	}

	public void setBodyWeight(int bodyWeight) {
		this.bodyWeight = bodyWeight;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getSocialnum() {
		return socialnum;
	}

	public void setSocialnum(String socialnum) {
		this.socialnum = socialnum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getIsfriend() {
		return isfriend;
	}

	public void setIsfriend(int isfriend) {
		this.isfriend = isfriend;
	}

	public int getF_groupid() {
		return f_groupid;
	}

	public void setF_groupid(int f_groupid) {
		this.f_groupid = f_groupid;
	}

	public List<DiseaseInfo> getMedicinelist() {
		return medicinelist;
	}

	public void setMedicinelist(List<DiseaseInfo> medicinelist) {
		this.medicinelist = medicinelist;
	}
}
