/*
 * Describes one case entry: ids, an author name, text, two timestamps and attached FileMeta items.
 * The class is Parcelable so it can travel in an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order.
 */
package com.obtenex.doctor.net.bean.treatment;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtenex.doctor.net.bean.common.FileMeta;

import java.util.List;

public class CaseItem implements Parcelable {

    private int treatId;
    private int type;
    private long addUserId;
    private int addUserType;
    private String addName;
    private String content;
    private long createTime;
    private long checkTime;
    private List<FileMeta> fileList;

    public int getTreatId() {
        return treatId;
    }

    public void setTreatId(int treatId) {
        this.treatId = treatId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(long addUserId) {
        this.addUserId = addUserId;
    }

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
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

    public List<FileMeta> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileMeta> fileList) {
        this.fileList = fileList;
    }

    public int getAddUserType() {
        return addUserType;
    }

    public void setAddUserType(int addUserType) {
        this.addUserType = addUserType;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Android looks up this public static CREATOR by name when unparceling; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<CaseItem> CREATOR = new Creator<CaseItem>() {
        @Override
        public CaseItem createFromParcel(Parcel source) {
            return new CaseItem(source);
        }

        @Override
        public CaseItem[] newArray(int size) {
            return new CaseItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay identical to the reads in CaseItem(Parcel); adding or
        // reordering a field on one side only shifts every later read.
        dest.writeInt(this.treatId);
        dest.writeInt(this.type);
        dest.writeLong(this.addUserId);
        dest.writeInt(this.addUserType);
        dest.writeString(this.addName);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeLong(this.checkTime);
        // Each FileMeta writes itself, and a null list is written as a marker so that it reads
        // back as null.
        dest.writeTypedList(this.fileList);
    }

    /**
     * Lets callers build an empty item alongside the Parcel constructor; numeric fields start at 0
     * and references at null.
     */
    public CaseItem() {
    }

    protected CaseItem(Parcel in) {
        this.treatId = in.readInt();
        this.type = in.readInt();
        this.addUserId = in.readLong();
        this.addUserType = in.readInt();
        this.addName = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.checkTime = in.readLong();
        // Rebuilds the list through FileMeta.CREATOR, which has to match how FileMeta wrote
        // itself.
        this.fileList = in.createTypedArrayList(FileMeta.CREATOR);
    }
}
