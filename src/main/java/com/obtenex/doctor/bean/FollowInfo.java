/*
 * Collects what one follow-up plan needs: the two user ids, a paper id, an instruction text, a
 * start time, two int schedule values and a list of day entries. Every field is mutable through a
 * getter and a setter, and nothing here checks or relates these values to one another.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A follow-up plan the doctor sends (/followup send).
 */
public class FollowInfo implements Serializable {

	/**
	 * An int, while DoctorInfo.userId is a long, so filling this from a doctor profile needs a
	 * narrowing cast.
	 */
	private int userId;
	private int patientId;
	private int paperId;
	private String enjoin;
	private long startTime;
	private int timeSpace;
	private int frequency;
	/**
	 * Starts as an empty list, so getDayList returns non-null until setDayList is given null. The
	 * setter keeps the caller's list reference, not a copy.
	 */
	private List<DayInfo> dayList = new ArrayList<>();

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getPatientId() {
		return patientId;
	}

	public void setPatientId(int patientId) {
		this.patientId = patientId;
	}

	public int getPaperId() {
		return paperId;
	}

	public void setPaperId(int paperId) {
		this.paperId = paperId;
	}

	public String getEnjoin() {
		return enjoin;
	}

	public void setEnjoin(String enjoin) {
		this.enjoin = enjoin;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getTimeSpace() {
		return timeSpace;
	}

	public void setTimeSpace(int timeSpace) {
		this.timeSpace = timeSpace;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public List<DayInfo> getDayList() {
		return dayList;
	}

	public void setDayList(List<DayInfo> dayList) {
		this.dayList = dayList;
	}
}
