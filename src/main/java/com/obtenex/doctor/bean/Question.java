/*
 * Stores a paper's id, name, description and one extra int through getters and setters with no
 * other logic.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A questionnaire ("问卷") that a follow-up can send.
 */
public class Question implements Serializable {

	private int paperId;
	private String paperName;
	private String paperDesc;
	/**
	 * An unchecked int that defaults to 0; the class neither reads nor bounds it.
	 */
	private int starap;

	public int getPaperId() {
		return paperId;
	}

	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public String getPaperDesc() {
		return paperDesc;
	}

	public void setPaperDesc(String paperDesc) {
		this.paperDesc = paperDesc;
	}

	public int getStarap() {
		return starap;
	}

	public void setStarap(int starap) {
		this.starap = starap;
	}
}
