/*
 * Pairs an int file type with a path string. Both are set and read through plain accessors with no
 * checks, so the path may be null or empty.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A file (picture) of a medical record.
 */
public class InfoFile implements Serializable {

	private int fileType;
	private String filePath;

	public int getFileType() {
		return fileType;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
