package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One time of day of a follow-up plan, in milliseconds from midnight.
 */
public class DayInfo implements Serializable {

	private int time;

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
