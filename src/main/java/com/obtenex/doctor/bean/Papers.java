/*
 * Stores a record id, a paper id, the paper name and a creation time through plain accessors with
 * no checks.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One answered questionnaire of a patient (ANSWERLIST of /paper).
 */
public class Papers implements Serializable {

	/**
	 * Kept apart from paperId: several records may share one paperId, and nothing here links or
	 * validates the two.
	 */
	private int recordId;
	private int paperId;
	private String papername;
	private long createtime;

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public int getPaperId() {
		return paperId;
	}

	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}

	public String getPapername() {
		return papername;
	}

	public void setPapername(String papername) {
		this.papername = papername;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
}
