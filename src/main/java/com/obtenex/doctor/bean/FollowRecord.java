/*
 * Stores one follow-up history entry: two record ids, the doctor id, the paper name, two text
 * fields, a timestamp and a status. Each has a plain getter and setter, with no validation.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One record of a patient's follow-up history.
 */
public class FollowRecord implements Serializable {

	/**
	 * The upper-case field names carry into the accessors getCR_ID and getPR_ID. Both ints default
	 * to 0 when unset, and nothing checks that either id is present.
	 */
	private int CR_ID;
	private int PR_ID;
	private int doctorid;
	private String papername;
	private String enjoin;
	private String advice;
	private long createtime;
	private int status;

	public int getCR_ID() {
		return CR_ID;
	}

	public void setCR_ID(int CR_ID) {
		this.CR_ID = CR_ID;
	}

	public int getPR_ID() {
		return PR_ID;
	}

	public void setPR_ID(int PR_ID) {
		this.PR_ID = PR_ID;
	}

	public int getDoctorid() {
		return doctorid;
	}

	public void setDoctorid(int doctorid) {
		this.doctorid = doctorid;
	}

	public String getPapername() {
		return papername;
	}

	public void setPapername(String papername) {
		this.papername = papername;
	}

	public String getEnjoin() {
		return enjoin;
	}

	public void setEnjoin(String enjoin) {
		this.enjoin = enjoin;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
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
