package com.obtenex.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The last month's answers of one question type of a patient's follow-ups.
 */
public class FollwNextInfo implements Serializable {

	private int qtype;
	private List<FollowFo> data = new ArrayList<>();

	public int getQtype() {
		return qtype;
	}

	public void setQtype(int qtype) {
		this.qtype = qtype;
	}

	public List<FollowFo> getData() {
		return data;
	}

	public void setData(List<FollowFo> data) {
		this.data = data;
	}
}
