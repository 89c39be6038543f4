/*
 * Holds one chat message as plain mutable state: each field has a getter and a setter, and there
 * is no other logic. Every setter stores its argument unchecked, so the int fields start at 0 and
 * the three strings start at null until they are set. Because the class is Serializable, renaming,
 * removing or retyping a field changes its serialized form, and instances stored before such a
 * change may no longer read back.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * One chat message, sent or received through the chat library and kept in the local database.
 */
public class ChatMessage implements Serializable {

	/**
	 * Kept apart from messageID. Nothing here links the two values, so whoever builds a message
	 * must set each one.
	 */
	private int id;
	private int messageID;
	private int sourceUid;
	private int destUid;
	private int srctype;
	private int destType;
	private int chatType;
	private int msgtype;
	/**
	 * Stays null until setContent is called, so any reader must handle null as well as an empty
	 * string.
	 */
	private String content;
	private int fileSize;
	private int timeLen;
	private int status;
	private int isread;
	/**
	 * A long, unlike the int fields beside it, so a timestamp beyond the int range is held without
	 * truncation.
	 */
	private long createDate;
	private String userName;
	private int direcTion;
	/**
	 * Any int is accepted; the class neither orders messages by this value nor checks it for gaps
	 * or duplicates.
	 */
	private int sequence;
	private String thumb;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMessageID() {
		return messageID;
	}

	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}

	public int getSourceUid() {
		return sourceUid;
	}

	public void setSourceUid(int sourceUid) {
		this.sourceUid = sourceUid;
	}

	public int getDestUid() {
		return destUid;
	}

	public void setDestUid(int destUid) {
		this.destUid = destUid;
	}

	public int getSrctype() {
		return srctype;
	}

	public void setSrctype(int srctype) {
		this.srctype = srctype;
	}

	public int getDestType() {
		return destType;
	}

	public void setDestType(int destType) {
		this.destType = destType;
	}

	public int getChatType() {
		return chatType;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}

	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getTimeLen() {
		return timeLen;
	}

	public void setTimeLen(int timeLen) {
		this.timeLen = timeLen;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIsread() {
		return isread;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getDirecTion() {
		return direcTion;
	}

	public void setDirecTion(int direcTion) {
		this.direcTion = direcTion;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
