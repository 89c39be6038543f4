/*
 * Carries one attachment's id, path, type and description, and implements Parcelable so it can be
 * passed through an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types: int, String, int, String. CREATOR uses that
 * constructor to rebuild instances.
 */
package com.obtenex.doctor.net.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件Bean
 */
public class FileBean implements Parcelable {
    private int FILEID;
    private String FILEPATH;
    private int FILETYPE;
    private String FILEDESC;

    public String getFILEPATH() {
        return FILEPATH;
    }

    public void setFILEPATH(String FILEPATH) {
        this.FILEPATH = FILEPATH;
    }

    public int getFILETYPE() {
        return FILETYPE;
    }

    public void setFILETYPE(int FILETYPE) {
        this.FILETYPE = FILETYPE;
    }

    public int getFILEID() {
        return FILEID;
    }

    public void setFILEID(int FILEID) {
        this.FILEID = FILEID;
    }

    public String getFILEDESC() {
        return FILEDESC;
    }

    public void setFILEDESC(String FILEDESC) {
        this.FILEDESC = FILEDESC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; swapping two writes would shift
        // every later read.
        dest.writeInt(this.FILEID);
        dest.writeString(this.FILEPATH);
        dest.writeInt(this.FILETYPE);
        dest.writeString(this.FILEDESC);
    }

    public FileBean() {
    }

    protected FileBean(Parcel in) {
        this.FILEID = in.readInt();
        // readString can return null, which is how a null path written above comes back.
        this.FILEPATH = in.readString();
        this.FILETYPE = in.readInt();
        this.FILEDESC = in.readString();
    }

    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
