/*
 * Holds one entry's type, text, timestamp and attached files, with plain getters and setters.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a patient's medical record: text, kind and its pictures.
 */
public class MedicalRecordDetail implements Serializable {

	private int type;
	private String content;
	private long createTime;
	/**
	 * Starts empty, so getFileList is non-null until setFileList passes null. The setter keeps the
	 * caller's list reference.
	 */
	private List<InfoFile> fileList = new ArrayList<>();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public List<InfoFile> getFileList() {
		return fileList;
	}

	public void setFileList(List<InfoFile> fileList) {
		this.fileList = fileList;
	}
}
