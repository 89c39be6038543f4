/*
 * Serializable, mutable record of one entry in the session list, with fourteen fields read and
 * written only through getters and setters. The no-argument constructor leaves every number 0 and
 * every string null, so a caller filling it field by field sees those defaults for anything it
 * skips. The full constructor assigns all fields in one call.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One chat session of the session list: the other side (a user or a group) and its last message.
 */
public class Sessions implements Serializable {

	private int id;
	/**
	 * Stored as a plain int with no range check; nothing in this class reads it or reacts to its
	 * value.
	 */
	private int disturb;
	private int userId;
	/**
	 * The spelling uerType is kept in the getter and setter names as well, so renaming the field
	 * means renaming its accessors too.
	 */
	private int uerType;
	private String userName;
	private String headPortrait;
	private int sex;
	private int msgId;
	private int msgType;
	private String content;
	private long createTime;
	/**
	 * Only stored here; no method of this class counts messages or changes it, so whoever builds a
	 * session must supply the current value.
	 */
	private int offlinecount;
	private int sessiontype;
	/**
	 * Sits beside userId; the class does not enforce which of the two holds the other side of the
	 * session.
	 */
	private int groupid;

	public Sessions() {
	}

	/**
	 * Parameters follow the field declaration order exactly, so positional callers must keep that
	 * order when a field is added or moved.
	 */
	public Sessions(int id, int disturb, int userId, int uerType, String userName, String headPortrait, int sex,
			int msgId, int msgType, String content, long createTime, int offlinecount, int sessiontype, int groupid) {
		this.id = id;
		this.disturb = disturb;
		this.userId = userId;
		this.uerType = uerType;
		this.userName = userName;
		this.headPortrait = headPortrait;
		this.sex = sex;
		this.msgId = msgId;
		this.msgType = msgType;
		this.content = content;
		this.createTime = createTime;
		this.offlinecount = offlinecount;
		this.sessiontype = sessiontype;
		this.groupid = groupid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDisturb() {
		return disturb;
	}

	public void setDisturb(int disturb) {
		this.disturb = disturb;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUerType() {
		return uerType;
	}

	public void setUerType(int uerType) {
		this.uerType = uerType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getOfflinecount() {
		return offlinecount;
	}

	public void setOfflinecount(int offlinecount) {
		this.offlinecount = offlinecount;
	}

	public int getSessiontype() {
		return sessiontype;
	}

	public void setSessiontype(int sessiontype) {
		this.sessiontype = sessiontype;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
}
