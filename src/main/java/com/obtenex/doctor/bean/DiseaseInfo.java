package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A disease (MPLIST of /treatment) that a patient's record or a questionnaire refers to.
 */
public class DiseaseInfo implements Serializable {

	private int mpId;
	private String mpName;
	private int extendType;

	public int getMpId() {
		return mpId;
	}

	public void setMpId(int mpId) {
		this.mpId = mpId;
	}

	public String getMpName() {
		return mpName;
	}

	public void setMpName(String mpName) {
		this.mpName = mpName;
	}

	public int getExtendType() {
		return extendType;
	}

	public void setExtendType(int extendType) {
		this.extendType = extendType;
	}
}
