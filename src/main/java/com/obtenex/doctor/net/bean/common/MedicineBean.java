/*
 * Carries one medicine entry: an int extend type, a name, a long id and a description. It
 * implements Parcelable so it can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order and types (int, String, long, String), and CREATOR uses
 * that constructor to rebuild each instance.
 */
package com.obtenex.doctor.net.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 药品Bean
 */
public class MedicineBean implements Parcelable{
    private int EXTENDTYPE;
    private String MPNAME;
    private long MPID;
    private String MPDESC;

    public int getEXTENDTYPE() {
        return EXTENDTYPE;
    }

    public void setEXTENDTYPE(int EXTENDTYPE) {
        this.EXTENDTYPE = EXTENDTYPE;
    }

    public String getMPNAME() {
        return MPNAME;
    }

    public void setMPNAME(String MPNAME) {
        this.MPNAME = MPNAME;
    }

    public long getMPID() {
        return MPID;
    }

    public void setMPID(long MPID) {
        this.MPID = MPID;
    }

    public String getMPDESC() {
        return MPDESC;
    }

    public void setMPDESC(String MPDESC) {
        this.MPDESC = MPDESC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.EXTENDTYPE);
        dest.writeString(this.MPNAME);
        // MPID is a long, so it must be written with writeLong and read with readLong; an int call
        // on either side would misalign every field after it.
        dest.writeLong(this.MPID);
        dest.writeString(this.MPDESC);
    }

    public MedicineBean() {
    }

    protected MedicineBean(Parcel in) {
        this.EXTENDTYPE = in.readInt();
        this.MPNAME = in.readString();
        this.MPID = in.readLong();
        this.MPDESC = in.readString();
    }

    public static final Creator<MedicineBean> CREATOR = new Creator<MedicineBean>() {
        @Override
        public MedicineBean createFromParcel(Parcel source) {
            return new MedicineBean(source);
        }

        @Override
        public MedicineBean[] newArray(int size) {
            return new MedicineBean[size];
        }
    };
}
