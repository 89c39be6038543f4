/*
 * Serializable, mutable record of one task or reminder: who sent it, who it is for, its type, when
 * it was made, and a JSON text as content. Nothing here parses that text, so reading its fields is
 * left to the code that knows the tip type.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A task or reminder ("提醒") of the doctor; content is a JSON text whose fields depend on the tip type.
 */
public class TaskInfo implements Serializable {

	private long tipid;
	/**
	 * Kept as a long, though it is a type code; callers comparing it against int constants get
	 * numeric widening.
	 */
	private long tipType;
	private long fromId;
	private int fromtype;
	private long toId;
	private int totype;
	/**
	 * Raw JSON string, stored and returned unchanged; no validation happens on set.
	 */
	private String content;
	private long createTime;

	public long getTipid() {
		return tipid;
	}

	public void setTipid(long tipid) {
		this.tipid = tipid;
	}

	public long getTipType() {
		return tipType;
	}

	public void setTipType(long tipType) {
		this.tipType = tipType;
	}

	public long getFromId() {
		return fromId;
	}

	public void setFromId(long fromId) {
		this.fromId = fromId;
	}

	public int getFromtype() {
		return fromtype;
	}

	public void setFromtype(int fromtype) {
		this.fromtype = fromtype;
	}

	public long getToId() {
		return toId;
	}

	public void setToId(long toId) {
		this.toId = toId;
	}

	public int getTotype() {
		return totype;
	}

	public void setTotype(int totype) {
		this.totype = totype;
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
