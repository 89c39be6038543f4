/*
 * Holds one consult entry, the type listed by ApplyedConsultRecords: consultation id, patient id,
 * name, sex, birthday, photo, status, creation time and code, all as flat fields. It implements
 * Parcelable so an entry can be passed through a Parcel. writeToParcel and the Parcel constructor
 * handle the nine fields in the same order with matching int, long and String calls, and CREATOR
 * rebuilds entries from that data.
 */
package com.obtenex.doctor.net.bean.consult;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyedConsultItem implements Parcelable {
    private int CONSULTATIONID;
    private long PATIENTID;
    private String PNAME;
    private int PSEX;
    /**
     * Like CREATETIME, this is a long, and the parcel code writes and reads both with writeLong
     * and readLong.
     */
    private long PBIRTHDAY;
    private String PPHOTO;
    private int STATUS;
    private long CREATETIME;
    private String CODE;

    public int getCONSULTATIONID() {
        return CONSULTATIONID;
    }

    public void setCONSULTATIONID(int CONSULTATIONID) {
        this.CONSULTATIONID = CONSULTATIONID;
    }

    public long getPATIENTID() {
        return PATIENTID;
    }

    public void setPATIENTID(long PATIENTID) {
        this.PATIENTID = PATIENTID;
    }

    public String getPNAME() {
        return PNAME;
    }

    public void setPNAME(String PNAME) {
        this.PNAME = PNAME;
    }

    public int getPSEX() {
        return PSEX;
    }

    public void setPSEX(int PSEX) {
        this.PSEX = PSEX;
    }

    public long getPBIRTHDAY() {
        return PBIRTHDAY;
    }

    public void setPBIRTHDAY(long PBIRTHDAY) {
        this.PBIRTHDAY = PBIRTHDAY;
    }

    public String getPPHOTO() {
        return PPHOTO;
    }

    public void setPPHOTO(String PPHOTO) {
        this.PPHOTO = PPHOTO;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nine writes must match the constructor's reads in order and type; a new field has
        // to be added at the same position in both places.
        dest.writeInt(this.CONSULTATIONID);
        dest.writeLong(this.PATIENTID);
        dest.writeString(this.PNAME);
        dest.writeInt(this.PSEX);
        dest.writeLong(this.PBIRTHDAY);
        dest.writeString(this.PPHOTO);
        dest.writeInt(this.STATUS);
        dest.writeLong(this.CREATETIME);
        dest.writeString(this.CODE);
    }

    public ApplyedConsultItem() {
    }

    /**
     * Reads in the order written above; any mismatch shifts every later field onto the wrong
     * value.
     */
    protected ApplyedConsultItem(Parcel in) {
        this.CONSULTATIONID = in.readInt();
        this.PATIENTID = in.readLong();
        this.PNAME = in.readString();
        this.PSEX = in.readInt();
        this.PBIRTHDAY = in.readLong();
        this.PPHOTO = in.readString();
        this.STATUS = in.readInt();
        this.CREATETIME = in.readLong();
        this.CODE = in.readString();
    }

    public static final Creator<ApplyedConsultItem> CREATOR = new Creator<ApplyedConsultItem>() {
        @Override
        public ApplyedConsultItem createFromParcel(Parcel source) {
            return new ApplyedConsultItem(source);
        }

        @Override
        public ApplyedConsultItem[] newArray(int size) {
            return new ApplyedConsultItem[size];
        }
    };
}
