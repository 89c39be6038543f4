package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * A file of a medical record as sent to the server.
 */
public class MeFile implements Serializable {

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
