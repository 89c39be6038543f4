/*
 * Carries five values of one record message through plain getters and setters with no checks. The
 * ints default to 0 and content to null. createTime is the only long, so copying it into an int
 * field needs a cast that drops the high bits of large values.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One message of a chat record, as the /chat record list gives it.
 */
public class ChatMsg implements Serializable {

	private int msgId;
	private int fromId;
	private int msgType;
	private String content;
	private long createTime;

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public int getFromId() {
		return fromId;
	}

	public void setFromId(int fromId) {
		this.fromId = fromId;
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
}
