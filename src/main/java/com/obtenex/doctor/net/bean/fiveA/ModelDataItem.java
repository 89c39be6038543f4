/*
 * Carries one entry with an operation type, a type code and name, an info id, a user id, two
 * timestamps held as longs and a list of FileMeta. It can be passed between Android components as
 * a Parcelable: writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.obtenex.doctor.net.bean.fiveA;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtenex.doctor.net.bean.common.FileMeta;

import java.util.List;

public class ModelDataItem implements Parcelable {

    /**
     * The Android framework calls CREATOR to rebuild single instances and arrays from a Parcel; it
     * delegates to the Parcel constructor.
     */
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

    /**
     * An instance built with the no-argument constructor keeps -1 until setOpeType is called; a
     * copy rebuilt from a Parcel takes whatever value was written.
     */
    private int opeType = -1; //操作类型
    private int aType;
    private String aName;
    private int infoId;
    private long userId;

    private long createTime;
    private long checkTime;
    private List<FileMeta> fileList;

    public ModelDataItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so the two methods must
     * change together or every later read shifts. A null fileList written with writeTypedList
     * comes back as null.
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

    public int getOpeType() {
        return opeType;
    }

    public void setOpeType(int opeType) {
        this.opeType = opeType;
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

    /**
     * Returns 0, declaring that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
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
