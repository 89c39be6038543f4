/*
 * Keeps the text of a consultation report beside the patient's name and birthday and the writer's
 * hospital and department names. Each value is a mutable field with one getter and one setter and
 * no checks, and every string is null until it is set.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * The report written for a consultation, with the writing doctor's hospital and department.
 */
public class ConsultationReport implements Serializable {

	private String username;
	private long birthday;
	private String hospitaname;
	private String deptname;
	/**
	 * The underscore in the field name carries into the accessor names getType_desc and
	 * setType_desc, so renaming the field alone leaves the accessors unchanged.
	 */
	private String type_desc;
	private String report;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getHospitaname() {
		return hospitaname;
	}

	public void setHospitaname(String hospitaname) {
		this.hospitaname = hospitaname;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getType_desc() {
		return type_desc;
	}

	public void setType_desc(String type_desc) {
		this.type_desc = type_desc;
	}

	public String getReport() {
		return report;
	}

	public void setReport(String report) {
		this.report = report;
	}
}
