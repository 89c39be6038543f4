/*
 * Holds the patient-side values of one consultation in mutable fields with one getter and one
 * setter each and no validation. Strings default to null and numbers to 0, so a consultation whose
 * fee was never set reads as costing 0.0.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * The patient side of a consultation: who, what kind of expert, fee, how long, state.
 */
public class ConsultationPro implements Serializable {

	private String username;
	private int sex;
	private long birthday;
	private String experttypedesc;
	/**
	 * A double, so an amount such as 0.1 is held as the nearest binary value. Sums of many fees
	 * can differ by tiny fractions, which matters if totals are compared for exact equality.
	 */
	private double money;
	/**
	 * An int with no unit or range check; 0 is both the default and a value a caller may set.
	 */
	private int time;
	private long createtime;
	private int status;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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

	public String getExperttypedesc() {
		return experttypedesc;
	}

	public void setExperttypedesc(String experttypedesc) {
		this.experttypedesc = experttypedesc;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
