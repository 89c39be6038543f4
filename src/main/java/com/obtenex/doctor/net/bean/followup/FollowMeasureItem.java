/*
 * Carries one follow-up measurement record as a plain bean that can be flattened into an Android
 * Parcel and rebuilt from one. Getters and setters only store and return fields; nothing is
 * validated or derived. writeToParcel writes all nineteen fields in a fixed sequence, and the
 * Parcel constructor reads them back in that same sequence. CREATOR is what Android uses to
 * rebuild instances, so these three must change together.
 */
package com.obtenex.doctor.net.bean.followup;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowMeasureItem implements Parcelable {
    /**
     * Possible STATUS values. setSTATUS does not check against them, so any int is stored. A
     * freshly built instance holds 0, which equals STATUS_WAIT.
     */
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_DONE = 1;
    public static final int STATUS_TIME_OUT = 2;

    private int FORMID;
    private String FORMNAME;
    private int MR_ID;
    private int FORKEY;
    private int WRITE_USER;
    private int WRITE_TYPE;
    private String ENJOIN;
    private int STATUS;
    /**
     * USERID is a long and is written with writeLong. Reading it with readInt would shift every
     * later field by four bytes.
     */
    private long USERID;
    private int SEX;
    private String USERNAME;
    private String HEADPORTRAIT;

    public int getFORMID() {
        return FORMID;
    }

    public void setFORMID(int FORMID) {
        this.FORMID = FORMID;
    }

    public String getFORMNAME() {
        return FORMNAME;
    }

    public void setFORMNAME(String FORMNAME) {
        this.FORMNAME = FORMNAME;
    }

    public int getMR_ID() {
        return MR_ID;
    }

    public void setMR_ID(int MR_ID) {
        this.MR_ID = MR_ID;
    }

    public int getFORKEY() {
        return FORKEY;
    }

    public void setFORKEY(int FORKEY) {
        this.FORKEY = FORKEY;
    }

    public int getWRITE_USER() {
        return WRITE_USER;
    }

    public void setWRITE_USER(int WRITE_USER) {
        this.WRITE_USER = WRITE_USER;
    }

    public int getWRITE_TYPE() {
        return WRITE_TYPE;
    }

    public void setWRITE_TYPE(int WRITE_TYPE) {
        this.WRITE_TYPE = WRITE_TYPE;
    }

    public String getENJOIN() {
        return ENJOIN;
    }

    public void setENJOIN(String ENJOIN) {
        this.ENJOIN = ENJOIN;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public long getUSERID() {
        return USERID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getHEADPORTRAIT() {
        return HEADPORTRAIT;
    }

    public void setHEADPORTRAIT(String HEADPORTRAIT) {
        this.HEADPORTRAIT = HEADPORTRAIT;
    }

    public int getCARETIME() {
        return CARETIME;
    }

    public void setCARETIME(int CARETIME) {
        this.CARETIME = CARETIME;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public long getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(long STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public long getSUCCTIME() {
        return SUCCTIME;
    }

    public void setSUCCTIME(long SUCCTIME) {
        this.SUCCTIME = SUCCTIME;
    }

    public int getEXCEP() {
        return EXCEP;
    }

    public void setEXCEP(int EXCEP) {
        this.EXCEP = EXCEP;
    }

    public int getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(int DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getDEVICENO() {
        return DEVICENO;
    }

    public void setDEVICENO(String DEVICENO) {
        this.DEVICENO = DEVICENO;
    }

    /**
     * These fields are declared after the accessors, yet in the Parcel they come right after
     * HEADPORTRAIT. Declaration position has no effect on parcelling; only the write and read
     * sequences matter.
     */
    private int CARETIME;
    private long CREATETIME;
    private long STARTTIME;
    private long SUCCTIME;
    private int EXCEP;
    private int DEVICEID;
    private String DEVICENO;

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special-object flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int takes one 4-byte slot and each long one 8-byte slot. Strings may be null, since
        // writeString records null and readString returns it. flags is ignored because no field is
        // itself Parcelable.
        dest.writeInt(this.FORMID);
        dest.writeString(this.FORMNAME);
        dest.writeInt(this.MR_ID);
        dest.writeInt(this.FORKEY);
        dest.writeInt(this.WRITE_USER);
        dest.writeInt(this.WRITE_TYPE);
        dest.writeString(this.ENJOIN);
        dest.writeInt(this.STATUS);
        dest.writeLong(this.USERID);
        dest.writeInt(this.SEX);
        dest.writeString(this.USERNAME);
        dest.writeString(this.HEADPORTRAIT);
        dest.writeInt(this.CARETIME);
        dest.writeLong(this.CREATETIME);
        dest.writeLong(this.STARTTIME);
        dest.writeLong(this.SUCCTIME);
        dest.writeInt(this.EXCEP);
        dest.writeInt(this.DEVICEID);
        dest.writeString(this.DEVICENO);
    }

    /**
     * The no-arg constructor leaves numbers at 0 and strings null. It has to be written out,
     * because declaring the Parcel constructor removes the implicit default one.
     */
    public FollowMeasureItem() {
    }

    /**
     * Must read the exact types in the exact order writeToParcel wrote them. For example, swapping
     * the readLong for USERID with the readInt for SEX would misalign USERNAME and every field
     * after it. It is protected so subclasses can reuse it.
     */
    protected FollowMeasureItem(Parcel in) {
        this.FORMID = in.readInt();
        this.FORMNAME = in.readString();
        this.MR_ID = in.readInt();
        this.FORKEY = in.readInt();
        this.WRITE_USER = in.readInt();
        this.WRITE_TYPE = in.readInt();
        this.ENJOIN = in.readString();
        this.STATUS = in.readInt();
        this.USERID = in.readLong();
        this.SEX = in.readInt();
        this.USERNAME = in.readString();
        this.HEADPORTRAIT = in.readString();
        this.CARETIME = in.readInt();
        this.CREATETIME = in.readLong();
        this.STARTTIME = in.readLong();
        this.SUCCTIME = in.readLong();
        this.EXCEP = in.readInt();
        this.DEVICEID = in.readInt();
        this.DEVICENO = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel instances; newArray supplies
     * typed arrays of them.
     */
    public static final Creator<FollowMeasureItem> CREATOR = new Creator<FollowMeasureItem>() {
        @Override
        public FollowMeasureItem createFromParcel(Parcel source) {
            return new FollowMeasureItem(source);
        }

        @Override
        public FollowMeasureItem[] newArray(int size) {
            return new FollowMeasureItem[size];
        }
    };
}
