/*
 * Serializable holder for one user found by a search: id, name, head portrait, sex, job title and
 * introduction, exposed through plain getters and setters that neither check nor convert values.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A doctor or patient found by a search of /user.
 */
public class SearchInfo implements Serializable {

	/**
	 * Held as a long here, while Sessions keeps its user id as an int, so code moving ids between
	 * the two must narrow the value.
	 */
	private long userId;
	private String userName;
	private String headPortrait;
	private int sex;
	private String jobTitle;
	private String introduce;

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

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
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
}
