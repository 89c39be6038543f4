/*
 * Stores one consultation's ids, two name-and-photo pairs, a creation time, a group id and a
 * status as mutable fields with a getter and a setter each. No setter validates or links values,
 * so keeping applyid consistent with the name and photo strings is left to the code that fills the
 * object.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A consultation in the doctor's lists: who asked whom, its state and its chat group.
 */
public class ConsultationDoc implements Serializable {

	private int consultationid;
	private int applyid;
	private String applyname;
	private String applyphoto;
	private String bapplyname;
	private String bapplyphoto;
	private long createtime;
	/**
	 * A plain int that defaults to 0. The class holds no reference to a group object, so anything
	 * that needs the group must look it up by this id.
	 */
	private int groupid;
	/**
	 * Unchecked: any int, including a negative one, is stored as given, and a status never set
	 * reads as 0.
	 */
	private int status;

	public int getConsultationid() {
		return consultationid;
	}

	public void setConsultationid(int consultationid) {
		this.consultationid = consultationid;
	}

	public int getApplyid() {
		return applyid;
	}

	public void setApplyid(int applyid) {
		this.applyid = applyid;
	}

	public String getApplyname() {
		return applyname;
	}

	public void setApplyname(String applyname) {
		this.applyname = applyname;
	}

	public String getApplyphoto() {
		return applyphoto;
	}

	public void setApplyphoto(String applyphoto) {
		this.applyphoto = applyphoto;
	}

	public String getBapplyname() {
		return bapplyname;
	}

	public void setBapplyname(String bapplyname) {
		this.bapplyname = bapplyname;
	}

	public String getBapplyphoto() {
		return bapplyphoto;
	}

	public void setBapplyphoto(String bapplyphoto) {
		this.bapplyphoto = bapplyphoto;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
