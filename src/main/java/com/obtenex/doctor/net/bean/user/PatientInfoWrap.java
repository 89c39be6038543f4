/*
 * Holds one patient record that Gson reads from a response object whose "USERINFO" key carries the
 * patient fields. Each @SerializedName gives the upper-case JSON key a field maps to. The outer
 * class only wraps the nested PatientInfoBean. That bean is a plain mutable holder with no checks,
 * so a key missing from the JSON leaves its number field at 0 and its object field at null, and
 * callers must treat those as absent.
 */
package com.obtenex.doctor.net.bean.user;

import com.google.gson.annotations.SerializedName;
import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

public class PatientInfoWrap {
	/**
	 * Without a USERINFO key this stays null, so getUserInfo() can return null and callers should
	 * check before reading the bean.
	 */
	@SerializedName("USERINFO")
	private PatientInfoBean userInfo;

	public PatientInfoBean getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(PatientInfoBean userInfo) {
		this.userInfo = userInfo;
	}

	public static class PatientInfoBean {
		@SerializedName("CREATETIME") private long createTime;
		@SerializedName("DISEASE") private String disease;
		@SerializedName("SEX") private int sex;
		private float BMI;
		/**
		 * The field name's capital U differs from the setter parameter, which is why setUserName
		 * assigns without "this.".
		 */
		@SerializedName("USERNAME") private String UserName;
		@SerializedName("IDTYPE") private int idType;
		@SerializedName("SOCIALNUM") private String socialNum;
		@SerializedName("IDNUMBER") private String idNumber;
		@SerializedName("HEADPORTRAIT") private String headPortrait;
		@SerializedName("OTHERPHONE") private String otherPhone;
		@SerializedName("COUNTRYNO") private int countryNo;
		@SerializedName("ADDRESS") private String address;
		@SerializedName("REMARK") private String reMark;
		@SerializedName("PROVINCENO") private int provinceNo;
		@SerializedName("ISFRIEND") private int isFriend;
		@SerializedName("DIAID") private int diaId;
		@SerializedName("CITYNO") private int cityNo;
		@SerializedName("BODYWEIGHT") private int boduWeight;
		@SerializedName("BODYHEIGHT") private int bodyHeight;
		@SerializedName("OTHERNAME") private String otherName;
		@SerializedName("BIRTHDAY") private long birthday;
		/**
		 * Null when MEDICINELIST is absent, and an empty list for an empty JSON array. The getter
		 * hands out this same list object, so changes made through it change the bean.
		 */
		@SerializedName("MEDICINELIST") private List<MedicineBean> medicineList;
		@SerializedName("DNAME") private String DName;
		@SerializedName("CARDNO") private String cardNo;
		@SerializedName("MOBILE") private long mobile;
		/**
		 * Read into a long so ids beyond the int range keep their value. Two setters write it, one
		 * taking long and one taking int.
		 */
		@SerializedName("USERID") private long userId;

		public int getDiaId() {
			return diaId;
		}
		public void setDiaId(int diaId) {
			this.diaId = diaId;
		}
		public void setUserId(long userId) {
			this.userId = userId;
		}
		public String getCardNo() {
			return cardNo;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public String getReMark() {
			return reMark;
		}

		public void setReMark(String reMark) {
			this.reMark = reMark;
		}

		public String getDisease() {
			return disease;
		}

		public void setDisease(String disease) {
			this.disease = disease;
		}

		public long getBirthday() {
			return birthday;
		}

		public void setBirthday(long birthday) {
			this.birthday = birthday;
		}

		public int getBoduWeight() {
			return boduWeight;
		}

		public void setBoduWeight(int boduWeight) {
			this.boduWeight = boduWeight;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getDName() {
			return DName;
		}

		public void setDName(String DName) {
			this.DName = DName;
		}

		public String getHeadPortrait() {
			return headPortrait;
		}

		public void setHeadPortrait(String headPortrait) {
			this.headPortrait = headPortrait;
		}

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public int getIsFriend() {
			return isFriend;
		}

		public void setIsFriend(int isFriend) {
			this.isFriend = isFriend;
		}

		public long getMobile() {
			return mobile;
		}

		public void setMobile(long mobile) {
			this.mobile = mobile;
		}

		public String getOtherName() {
			return otherName;
		}

		public void setOtherName(String otherName) {
			this.otherName = otherName;
		}

		public String getIdNumber() {
			return idNumber;
		}

		public void setIdNumber(String idNumber) {
			this.idNumber = idNumber;
		}

		public int getSex() {
			return sex;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		/**
		 * Returns the float field widened to double. For example, a stored 22.5f comes back as
		 * 22.5.
		 */
		public double getBMI() {
			return BMI;
		}

		public void setBMI(float BMI) {
			this.BMI = BMI;
		}

		public String getUserName() {
			return UserName;
		}

		public void setUserName(String userName) {
			UserName = userName;
		}

		public int getIdType() {
			return idType;
		}

		public void setIdType(int idType) {
			this.idType = idType;
		}

		public String getSocialNum() {
			return socialNum;
		}

		public void setSocialNum(String socialNum) {
			this.socialNum = socialNum;
		}

		public String getOtherPhone() {
			return otherPhone;
		}

		public void setOtherPhone(String otherPhone) {
			this.otherPhone = otherPhone;
		}

		public int getCityNo() {
			return cityNo;
		}

		public void setCityNo(int cityNo) {
			this.cityNo = cityNo;
		}

		public int getBodyHeight() {
			return bodyHeight;
		}

		public void setBodyHeight(int bodyHeight) {
			this.bodyHeight = bodyHeight;
		}

		public long getUserId() {
			return userId;
		}
		/**
		 * An int overload of setUserId that widens its argument to the long field. setUserId(5)
		 * picks this overload, and setUserId(5L) picks the long one, and both store 5.
		 */
		public void setUserId(int userId) {
			this.userId = userId;
		}

		public int getProvinceNo() {
			return provinceNo;
		}

		public void setProvinceNo(int provinceNo) {
			this.provinceNo = provinceNo;
		}

		public int getCountryNo() {
			return countryNo;
		}

		public void setCountryNo(int countryNo) {
			this.countryNo = countryNo;
		}

		public List<MedicineBean> getMedicineList() {
			return medicineList;
		}

		public void setMedicineList(List<MedicineBean> medicineList) {
			this.medicineList = medicineList;
		}
	}
}
