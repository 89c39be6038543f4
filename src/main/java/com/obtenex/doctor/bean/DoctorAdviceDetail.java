/*
 * Stores one advice record's id, remark text and two timestamps in mutable fields with one getter
 * and one setter each. Nothing checks that stopTime comes after createTime.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One doctor's advice ("医嘱") to a patient.
 */
public class DoctorAdviceDetail implements Serializable {

	private int recordId;
	private String chargeRemark;
	/**
	 * Defaults to 0 when never set, so 0 is a possible value and a reader cannot tell it apart
	 * from an unset stop time.
	 */
	private long stopTime;
	private long createTime;

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public String getChargeRemark() {
		return chargeRemark;
	}

	public void setChargeRemark(String chargeRemark) {
		this.chargeRemark = chargeRemark;
	}

	public long getStopTime() {
		return stopTime;
	}

	public void setStopTime(long stopTime) {
		this.stopTime = stopTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
