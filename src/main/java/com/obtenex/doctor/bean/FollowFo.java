package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One answer of a follow-up answer series: the value and when it was given.
 */
public class FollowFo implements Serializable {

	private String answertext;
	private long createtime;

	public String getAnswertext() {
		return answertext;
	}

	public void setAnswertext(String answertext) {
		this.answertext = answertext;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
}
