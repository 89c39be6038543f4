/*
 * Pairs a question id with the patient's answer text, which is a String whatever the kind of
 * question and null until set.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A patient's answer to one question of a questionnaire.
 */
public class PatientQuestion implements Serializable {

	private int questionId;
	private String answertext;

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public String getAnswertext() {
		return answertext;
	}

	public void setAnswertext(String answertext) {
		this.answertext = answertext;
	}
}
