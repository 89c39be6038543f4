/*
 * Groups one check's data: an info id, a user id, a check time and a list of FileBean attachments.
 * It is Parcelable, so the whole group, files included, can be passed through a Parcel. The three
 * scalar fields are written and read in a fixed order, and the file list comes last.
 */
package com.obtenex.doctor.net.bean.consult;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查附件Bean
 */
public class CheckItem implements Parcelable {
    private int INFOID;
    private int USERID;
    private long CHECKTIME;
    private List<FileBean> FILELIST;

    public int getINFOID() {
        return INFOID;
    }

    public void setINFOID(int INFOID) {
        this.INFOID = INFOID;
    }

    public int getUSERID() {
        return USERID;
    }

    public void setUSERID(int USERID) {
        this.USERID = USERID;
    }

    public long getCHECKTIME() {
        return CHECKTIME;
    }

    public void setCHECKTIME(long CHECKTIME) {
        this.CHECKTIME = CHECKTIME;
    }

    public List<FileBean> getFILELIST() {
        return FILELIST;
    }

    public void setFILELIST(List<FileBean> FILELIST) {
        this.FILELIST = FILELIST;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.INFOID);
        dest.writeInt(this.USERID);
        dest.writeLong(this.CHECKTIME);
        // writeList writes each FileBean through that class's own Parcelable code.
        dest.writeList(this.FILELIST);
    }

    public CheckItem() {
    }

    protected CheckItem(Parcel in) {
        this.INFOID = in.readInt();
        this.USERID = in.readInt();
        this.CHECKTIME = in.readLong();
        // The list has to exist before readList, which adds the items to it, so FILELIST is never
        // null after unparceling. FileBean's class loader is passed so the Parcel can find
        // FileBean's CREATOR.
        this.FILELIST = new ArrayList<FileBean>();
        in.readList(this.FILELIST, FileBean.class.getClassLoader());
    }

    public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {
        @Override
        public CheckItem createFromParcel(Parcel source) {
            return new CheckItem(source);
        }

        @Override
        public CheckItem[] newArray(int size) {
            return new CheckItem[size];
        }
    };
}
