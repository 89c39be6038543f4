/*
 * Serializable holder for one doctor entry: an int id, name, portrait address, job title,
 * introduction and an int type, each with a plain getter and setter and no checks. Being
 * Serializable lets it be placed in an Intent extra or Bundle and read back on another screen.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A doctor in an assistance ("助诊") request, as the /artifact calls list them.
 */
public class ArtifactInfo implements Serializable {

	/**
	 * The id is an int here, while other parts of the app pass user ids as long.
	 */
	private int userId;
	private String userName;
	private String headPortrait;
	private String jobTitle;
	private String introduce;
	private int type;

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

	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
