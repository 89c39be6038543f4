/*
 * Same two fields as ProfessionInfo, but it is a separate type, so neither can be assigned to the
 * other without copying the fields.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A specialist found by a search.
 */
public class SeProfessionInfo implements Serializable {

	private int userId;
	private String userName;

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
}
