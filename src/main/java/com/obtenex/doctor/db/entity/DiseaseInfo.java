/*
 * Holds a disease record that Gson fills from the server's field names, that is passed between
 * Android components as a Parcelable, and that converts to and from MedicineBean. Identity rests
 * on id alone, so two records with the same id count as equal whatever their other fields. common
 * travels through the Parcel but not through MedicineBean, so a record built from a bean has
 * common 0.
 */
package com.obtenex.doctor.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obtenex.doctor.net.bean.common.MedicineBean;

/**
 * 疾病（服务器 disease 表的一行）；患者的诊断以 MedicineBean 列表保存
 */
public class DiseaseInfo implements Parcelable {
    @SerializedName("MPID") private long id;
    @SerializedName("MPNAME") private String name;
    @SerializedName("EXTENDTYPE") private int type;
    @SerializedName("MPDESC") private String desc;
    @SerializedName("COMMON") private int common;

    public DiseaseInfo() {
    }

    public DiseaseInfo(MedicineBean bean) {
        // common is not copied and stays 0.
        id = bean.getMPID();
        name = bean.getMPNAME();
        type = bean.getEXTENDTYPE();
        desc = bean.getMPDESC();
    }

    public MedicineBean toMedicine() {
        MedicineBean bean = new MedicineBean();
        bean.setMPID(id);
        bean.setMPNAME(name);
        bean.setEXTENDTYPE(type);
        bean.setMPDESC(desc);
        return bean;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public boolean equals(Object o) {
        // name, type, desc and common are ignored here, matching hashCode.
        return o instanceof DiseaseInfo && ((DiseaseInfo) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of id, giving the same result as Long.hashCode; id 5
        // gives 5.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or fields are read
        // into the wrong slots.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(desc);
        dest.writeInt(common);
    }

    protected DiseaseInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
        desc = in.readString();
        common = in.readInt();
    }

    public static final Creator<DiseaseInfo> CREATOR = new Creator<DiseaseInfo>() {
        @Override
        public DiseaseInfo createFromParcel(Parcel source) {
            return new DiseaseInfo(source);
        }

        @Override
        public DiseaseInfo[] newArray(int size) {
            return new DiseaseInfo[size];
        }
    };
}
