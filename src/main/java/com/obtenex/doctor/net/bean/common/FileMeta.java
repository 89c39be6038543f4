/*
 * Holds the same four attachment values as FileBean under camel-case names, and converts whole
 * lists between the two types in either direction. Each converter builds a new object per element
 * and copies the fields one by one, so the output keeps the input order. Like FileBean, it is
 * Parcelable and writes and reads its fields in the fixed order id, path, type, description.
 */
package com.obtenex.doctor.net.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件Meta
 */
public class FileMeta implements Parcelable {
    private int fileId;
    private String filePath;
    private int fileType;
    private String fileDesc;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    /**
     * A null input list returns null, while an empty list returns a new empty list, so callers
     * must handle both cases. A null element inside the list throws a NullPointerException at its
     * first getter call.
     */
    public static List<FileBean> toFileBeanList(List<FileMeta> fileMetaList) {
        List<FileBean> fileBeanList = null;
        if (fileMetaList == null) {
            fileBeanList = null;
        } else {
            fileBeanList = new ArrayList<>();
            for (FileMeta fileMeta : fileMetaList) {
                FileBean fileBean = new FileBean();
                fileBean.setFILETYPE(fileMeta.getFileType());
                fileBean.setFILEPATH(fileMeta.getFilePath());
                fileBean.setFILEID(fileMeta.getFileId());
                fileBean.setFILEDESC(fileMeta.getFileDesc());
                fileBeanList.add(fileBean);
            }
        }
        return fileBeanList;
    }

    /**
     * Mirrors toFileBeanList, with the same null handling. A round trip through both keeps all
     * four values: a meta with id 7 and type 2 comes back with id 7 and type 2.
     */
    public static List<FileMeta> toFileMetaList(List<FileBean> fileBeanList) {
        List<FileMeta> fileMetaList = null;
        if (fileBeanList == null) {
            fileMetaList = null;
        } else {
            fileMetaList = new ArrayList<>();
            for (FileBean fileBean : fileBeanList) {
                FileMeta fileMeta = new FileMeta();
                fileMeta.setFileType(fileBean.getFILETYPE());
                fileMeta.setFilePath(fileBean.getFILEPATH());
                fileMeta.setFileId(fileBean.getFILEID());
                fileMeta.setFileDesc(fileBean.getFILEDESC());
                fileMetaList.add(fileMeta);
            }
        }
        return fileMetaList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads, so the two must change together.
        dest.writeInt(this.fileId);
        dest.writeString(this.filePath);
        dest.writeInt(this.fileType);
        dest.writeString(this.fileDesc);
    }

    public FileMeta() {
    }

    protected FileMeta(Parcel in) {
        this.fileId = in.readInt();
        this.filePath = in.readString();
        this.fileType = in.readInt();
        this.fileDesc = in.readString();
    }

    public static final Creator<FileMeta> CREATOR = new Creator<FileMeta>() {
        @Override
        public FileMeta createFromParcel(Parcel source) {
            return new FileMeta(source);
        }

        @Override
        public FileMeta[] newArray(int size) {
            return new FileMeta[size];
        }
    };
}
