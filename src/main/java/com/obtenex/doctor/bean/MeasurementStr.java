package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A measurement item chosen for a follow-up: its id and name.
 */
public class MeasurementStr implements Serializable {

	private int dId;
	private String str;

	public int getdId() {
		return dId;
	}

	public void setdId(int dId) {
		this.dId = dId;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}
}
