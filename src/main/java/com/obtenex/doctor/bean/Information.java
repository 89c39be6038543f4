/*
 * Holds one news item's text, picture path, timestamp, counters and two per-user marks, with a
 * getter and a setter for each. Information is Comparable, so Collections.sort and sorted
 * collections order items by createTime alone, newest first. Counters and marks are stored as
 * given, and no setter keeps a praise count in step with its mark.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A news item of the news channels, with the doctor's praise and favourite marks.
 */
public class Information implements Serializable, Comparable<Information> {

	private int infoId;
	private String infoTitle;
	private String infoIntro;
	private String zoomUrl;
	private long createTime;
	private int praiseCount;
	private int commentCount;
	/**
	 * An int used as a mark. The class itself never reads it, so any value, not only 0 and 1, is
	 * kept.
	 */
	private int isPraise;
	private int isCollection;

	public int getInfoId() {
		return infoId;
	}

	public void setInfoId(int infoId) {
		this.infoId = infoId;
	}

	public String getInfoTitle() {
		return infoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}

	public String getInfoIntro() {
		return infoIntro;
	}

	public void setInfoIntro(String infoIntro) {
		this.infoIntro = infoIntro;
	}

	public String getZoomUrl() {
		return zoomUrl;
	}

	public void setZoomUrl(String zoomUrl) {
		this.zoomUrl = zoomUrl;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getIsPraise() {
		return isPraise;
	}

	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
	}

	public int getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}

	/**
	 * Newest first.
	 */
	@Override
	public int compareTo(Information other) {
		// Reversing the arguments of Long.compare gives descending order. For example, with
		// a.createTime = 100 and b.createTime = 200, a.compareTo(b) is Long.compare(200, 100) = 1,
		// so a sorts after b. Long.compare also avoids the overflow that subtracting two longs
		// could hit. Items with equal times compare as 0 even if their other fields differ.
		return Long.compare(other.createTime, createTime);
	}
}
