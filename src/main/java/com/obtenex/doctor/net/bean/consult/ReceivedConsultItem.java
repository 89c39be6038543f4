/*
 * Holds one consultation entry and lets Android pass it between components as a Parcel.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, because a Parcel keeps only a sequence of values
 * with no field names. The medicine list is written and rebuilt through MedicineBean's own
 * CREATOR, so those entries must be Parcelable as well. A new field has to be added to both
 * methods at the same position.
 */
package com.obtenex.doctor.net.bean.consult;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtenex.doctor.net.bean.common.MedicineBean;

import java.util.List;

public class ReceivedConsultItem implements Parcelable {

    private int CONSULTATIONID;
    private long PATIENTID;
    private String PNAME;
    private int PSEX;
    private long PBIRTHDAY;
    private String PPHOTO;
    private int DIAID;
    private int STATUS;
    private long CREATETIME;
    private String COMPLAINT;
    private int GROUPID;
    private List<MedicineBean> MEDICINELIST;
    private String CODE;

    /**
     * The parcel order follows writeToParcel, not the order in which fields are declared; BAPPLYID
     * and BAPPLYNAME happen to come last in both.
     */
    private long BAPPLYID;
    private String BAPPLYNAME;

    public String getBAPPLYNAME() {
        return BAPPLYNAME;
    }

    public void setBAPPLYNAME(String BAPPLYNAME) {
        this.BAPPLYNAME = BAPPLYNAME;
    }

    public long getBAPPLYID() {
        return BAPPLYID;
    }

    public void setBAPPLYID(long BAPPLYID) {
        this.BAPPLYID = BAPPLYID;
    }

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

    public int getDIAID() {
        return DIAID;
    }

    public void setDIAID(int DIAID) {
        this.DIAID = DIAID;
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

    public String getCOMPLAINT() {
        return COMPLAINT;
    }

    public void setCOMPLAINT(String COMPLAINT) {
        this.COMPLAINT = COMPLAINT;
    }

    public int getGROUPID() {
        return GROUPID;
    }

    public void setGROUPID(int GROUPID) {
        this.GROUPID = GROUPID;
    }

    public List<MedicineBean> getMEDICINELIST() {
        return MEDICINELIST;
    }

    public void setMEDICINELIST(List<MedicineBean> MEDICINELIST) {
        this.MEDICINELIST = MEDICINELIST;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object that would need
        // a flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CONSULTATIONID);
        dest.writeLong(this.PATIENTID);
        dest.writeString(this.PNAME);
        dest.writeInt(this.PSEX);
        dest.writeLong(this.PBIRTHDAY);
        dest.writeString(this.PPHOTO);
        dest.writeInt(this.DIAID);
        dest.writeInt(this.STATUS);
        dest.writeLong(this.CREATETIME);
        dest.writeString(this.COMPLAINT);
        dest.writeInt(this.GROUPID);
        // Writes the list length and then each MedicineBean; a null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeTypedList(this.MEDICINELIST);
        dest.writeString(this.CODE);
        dest.writeLong(this.BAPPLYID);
        dest.writeString(this.BAPPLYNAME);
    }

    /**
     * Has to be written out because declaring the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public ReceivedConsultItem() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: int, long, String, int, long,
     * String, int, int, long, String, int, list, String, long, String. Reading any one out of
     * place, such as readInt for a long, shifts every later value onto the wrong bytes.
     */
    protected ReceivedConsultItem(Parcel in) {
        this.CONSULTATIONID = in.readInt();
        this.PATIENTID = in.readLong();
        this.PNAME = in.readString();
        this.PSEX = in.readInt();
        this.PBIRTHDAY = in.readLong();
        this.PPHOTO = in.readString();
        this.DIAID = in.readInt();
        this.STATUS = in.readInt();
        this.CREATETIME = in.readLong();
        this.COMPLAINT = in.readString();
        this.GROUPID = in.readInt();
        this.MEDICINELIST = in.createTypedArrayList(MedicineBean.CREATOR);
        this.CODE = in.readString();
        this.BAPPLYID = in.readLong();
        this.BAPPLYNAME = in.readString();
    }

    /**
     * Parcelable requires this static field to rebuild instances; newArray only allocates an array
     * of the given size, filled with null.
     */
    public static final Parcelable.Creator<ReceivedConsultItem> CREATOR = new Parcelable.Creator<ReceivedConsultItem>() {
        @Override
        public ReceivedConsultItem createFromParcel(Parcel source) {
            return new ReceivedConsultItem(source);
        }

        @Override
        public ReceivedConsultItem[] newArray(int size) {
            return new ReceivedConsultItem[size];
        }
    };
}
