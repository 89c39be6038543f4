/*
 * Keeps one contact's id, name, sex, picture path and group id as mutable fields.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One contact (patient or doctor) of the doctor.
 */
public class FriendInfo implements Serializable {

	private int userId;
	private String userName;
	private int sex;
	private String headportRait;
	/**
	 * Stored only on the contact; moving a contact between FriendGroupInfo lists does not update
	 * this value unless the setter is called.
	 */
	private int groupId;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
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

	public String getHeadportRait() {
		return headportRait;
	}

	public void setHeadportRait(String headportRait) {
		this.headportRait = headportRait;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
}
