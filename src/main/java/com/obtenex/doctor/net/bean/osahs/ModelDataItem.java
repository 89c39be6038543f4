/*
 * Holds one entry with an operation type, a type code and name, an info id, a user id, two long
 * times and a list of FileMeta, and implements Parcelable so Android can flatten it into a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, since a
 * Parcel is read back by position rather than by name. The static CREATOR is what Android calls to
 * rebuild single instances and arrays.
 */
package com.obtenex.doctor.net.bean.osahs;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtenex.doctor.net.bean.common.FileMeta;

import java.util.List;

public class ModelDataItem implements Parcelable {
    /**
     * Objects from the no-arg constructor start with opeType -1 rather than 0; the Parcel
     * constructor overwrites it with whatever value was written.
     */
    private int opeType = -1;
    private int aType;
    private String aName;
    private int infoId;
    private long userId;
    private long createTime;
    private long checkTime;
    private List<FileMeta> fileList;

    public ModelDataItem(){}

    /**
     * Reads in exactly the order writeToParcel writes: int, int, String, int, three longs, then
     * the typed FileMeta list; adding a field in only one of the two places shifts every later
     * read.
     */
    protected ModelDataItem(Parcel in) {
        opeType = in.readInt();
        aType = in.readInt();
        aName = in.readString();
        infoId = in.readInt();
        userId = in.readLong();
        createTime = in.readLong();
        checkTime = in.readLong();
        fileList = in.createTypedArrayList(FileMeta.CREATOR);
    }

    public int getAType() {
        return aType;
    }

    public void setAType(int aType) {
        this.aType = aType;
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

    public int getOpeType() {
        return opeType;
    }

    public void setOpeType(int opeType) {
        this.opeType = opeType;
    }

    /**
     * getaType and setaType use the same aType field as getAType and setAType above.
     */
    public int getaType() {
        return aType;
    }

    public void setaType(int aType) {
        this.aType = aType;
    }

    @Override
    public int describeContents() {
        // 0 reports that no special objects such as file descriptors are written.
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

    public static final Creator<ModelDataItem> CREATOR = new Creator<ModelDataItem>() {
        @Override
        public ModelDataItem createFromParcel(Parcel in) {
            return new ModelDataItem(in);
        }

        @Override
        public ModelDataItem[] newArray(int size) {
            return new ModelDataItem[size];
        }
    };
}
