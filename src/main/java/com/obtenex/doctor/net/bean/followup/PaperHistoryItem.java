/*
 * Holds one entry of a paper's send history as a Parcelable bean. The seven fields are written by
 * writeToParcel and read by the Parcel constructor in the same order: SESSIONID, PAPERID,
 * PAPERNAME, TOTAL, SUCCESS, CREATETIME, STATUS. CREATOR rebuilds instances from that stream, so a
 * new field must go at the same position in both. Accessors only store and return values.
 */
package com.obtenex.doctor.net.bean.followup;

import android.os.Parcel;
import android.os.Parcelable;

public class PaperHistoryItem implements Parcelable {

    private int SESSIONID;
    private int PAPERID;
    private String PAPERNAME;
    /**
     * TOTAL and SUCCESS are stored independently; nothing here keeps SUCCESS at or below TOTAL.
     */
    private int TOTAL;
    private int SUCCESS;
    private long CREATETIME;
    private int STATUS;

    public int getSESSIONID() {
        return SESSIONID;
    }

    public void setSESSIONID(int SESSIONID) {
        this.SESSIONID = SESSIONID;
    }

    public int getPAPERID() {
        return PAPERID;
    }

    public void setPAPERID(int PAPERID) {
        this.PAPERID = PAPERID;
    }

    public String getPAPERNAME() {
        return PAPERNAME;
    }

    public void setPAPERNAME(String PAPERNAME) {
        this.PAPERNAME = PAPERNAME;
    }

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public int getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(int SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SESSIONID);
        dest.writeInt(this.PAPERID);
        // PAPERNAME is the only string; writeString also accepts null.
        dest.writeString(this.PAPERNAME);
        dest.writeInt(this.TOTAL);
        dest.writeInt(this.SUCCESS);
        dest.writeLong(this.CREATETIME);
        dest.writeInt(this.STATUS);
    }

    public PaperHistoryItem() {
    }

    /**
     * Reads back in the write order. A mismatch would spread CREATETIME's 8-byte long across two
     * int slots and corrupt STATUS.
     */
    protected PaperHistoryItem(Parcel in) {
        this.SESSIONID = in.readInt();
        this.PAPERID = in.readInt();
        this.PAPERNAME = in.readString();
        this.TOTAL = in.readInt();
        this.SUCCESS = in.readInt();
        this.CREATETIME = in.readLong();
        this.STATUS = in.readInt();
    }

    public static final Creator<PaperHistoryItem> CREATOR = new Creator<PaperHistoryItem>() {
        @Override
        public PaperHistoryItem createFromParcel(Parcel source) {
            return new PaperHistoryItem(source);
        }

        @Override
        public PaperHistoryItem[] newArray(int size) {
            return new PaperHistoryItem[size];
        }
    };
}
