/*
 * Carries one record as an Android Parcelable so it can be passed between components.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, reads
 * them back. A Parcel is read by position, so both sides must handle the same fields in the same
 * order and with the same types. A new field has to go in at the same position in both methods.
 */
package com.obtenex.doctor.net.bean.copd;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtenex.doctor.net.bean.common.FileMeta;

import java.util.List;

public class ModelDataItem implements Parcelable {

    /**
     * Stays -1 only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int opeType = -1;
    private int aType;
    private String aName;
    private int infoId;
    private long userId;
    private long createTime;
    private long checkTime;
    private List<FileMeta> fileList;

    public ModelDataItem() {
    }

    protected ModelDataItem(Parcel in) {
        opeType = in.readInt();
        aType = in.readInt();
        aName = in.readString();
        infoId = in.readInt();
        userId = in.readLong();
        createTime = in.readLong();
        checkTime = in.readLong();
        // Rebuilds the list written by writeTypedList through FileMeta.CREATOR; if a null list was
        // written, the result is null rather than an empty list.
        fileList = in.createTypedArrayList(FileMeta.CREATOR);
    }

    public static final Creator<ModelDataItem> CREATOR = new Creator<ModelDataItem>() {
        @Override
        public ModelDataItem createFromParcel(Parcel in) {
            return new ModelDataItem(in);
        }

        @Override
        public ModelDataItem[] newArray(int size) {
            // Every slot of the returned array starts as null.
            return new ModelDataItem[size];
        }
    };

    public int getOpeType() {
        return opeType;
    }

    public void setOpeType(int opeType) {
        this.opeType = opeType;
    }

    public int getAType() {
        return aType;
    }

    public void setAType(int type) {
        this.aType = type;
    }

    public String getAName() {
        return aName;
    }

    public void setAName(String aName) {
        this.aName = aName;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public List<FileMeta> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileMeta> fileList) {
        this.fileList = fileList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(opeType);
        dest.writeInt(aType);
        dest.writeString(aName);
        dest.writeInt(infoId);
        dest.writeLong(userId);
        dest.writeLong(createTime);
        dest.writeLong(checkTime);
        dest.writeTypedList(fileList);
    }
}
