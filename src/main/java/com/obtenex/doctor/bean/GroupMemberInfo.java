/*
 * Holds one member's group id, user id and type together with display strings such as name,
 * picture, remark, job title, introduction and disease description. Every field has a plain getter
 * and setter, and nothing checks that a value suits the userType.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A member of a chat group or consultation.
 */
public class GroupMemberInfo implements Serializable {

	/**
	 * Repeats the owning group's id on each member. GroupInfo.setMembers does not set it, so the
	 * two can disagree.
	 */
	private int groupId;
	private int userId;
	/**
	 * An unchecked int. Which of the string fields are filled for a given type is left to whoever
	 * builds the object.
	 */
	private int userType;
	private String userName;
	private int sex;
	private String headPortrait;
	private String remark;
	private String jobTitle;
	private String introduce;
	/**
	 * Like the other strings, null until set; readers must handle null for members whose type has
	 * no such text.
	 */
	private String diseaseDesc;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public String getDiseaseDesc() {
		return diseaseDesc;
	}

	public void setDiseaseDesc(String diseaseDesc) {
		this.diseaseDesc = diseaseDesc;
	}
}
