/*
 * Groups a treatment record's id, creation time and text content with a list of MeFile
 * attachments. The constructor starts the list empty, so getFileList returns a non-null list until
 * setFileList replaces it.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class  MedicalRecord implements IWebBeanParam,Serializable{

    private long treatId;
    private long createTime;
    private String content;
    private List<MeFile> fileList;

    public MedicalRecord() {
        this.fileList = new ArrayList<>();
    }

    public long getTreatId() {
        return treatId;
    }

    public void setTreatId(long treatId) {
        this.treatId = treatId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeFile> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * here, and passing null makes getFileList return null.
     */
    public void setFileList(List<MeFile> fileList) {
        this.fileList = fileList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
