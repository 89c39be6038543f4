/*
 * Carries one team member's profile as ten fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence, so the two must always change together. CREATOR is the
 * entry point Android uses to rebuild single members and arrays. The public no-argument
 * constructor serves code that fills the fields through setters.
 */
package com.obtenex.doctor.net.bean.consult;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamMember implements Parcelable {
    private long doctorId;// 人员id
    private int doctorType;// 人员类型0-管理员；1-普通成员
    private int sex;// 性别
    private String userName;// 医生名
    private String headPortrait;// 头像路径
    private String hospital;// 医生所在医院
    private int jobTitle;// 职称
    private int jobTeach;// 是否有教授职务
    private String dept;// 科室
    private String proficient;// 擅长

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public int getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(int jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getJobTeach() {
        return jobTeach;
    }

    public void setJobTeach(int jobTeach) {
        this.jobTeach = jobTeach;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getProficient() {
        return proficient;
    }

    public void setProficient(String proficient) {
        this.proficient = proficient;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: a long, two ints, three strings, two ints, two
        // strings. Reordering, adding or removing a field without mirroring it in
        // TeamMember(Parcel) shifts every later read.
        dest.writeLong(this.doctorId);
        dest.writeInt(this.doctorType);
        dest.writeInt(this.sex);
        dest.writeString(this.userName);
        dest.writeString(this.headPortrait);
        dest.writeString(this.hospital);
        dest.writeInt(this.jobTitle);
        dest.writeInt(this.jobTeach);
        dest.writeString(this.dept);
        dest.writeString(this.proficient);
    }

    public TeamMember() {
    }

    /**
     * Must read exactly the sequence writeToParcel produced; any mismatch makes each later field
     * take the wrong bytes.
     */
    protected TeamMember(Parcel in) {
        this.doctorId = in.readLong();
        this.doctorType = in.readInt();
        this.sex = in.readInt();
        this.userName = in.readString();
        this.headPortrait = in.readString();
        this.hospital = in.readString();
        this.jobTitle = in.readInt();
        this.jobTeach = in.readInt();
        this.dept = in.readString();
        this.proficient = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling. newArray only
     * allocates, so each slot starts null.
     */
    public static final Parcelable.Creator<TeamMember> CREATOR = new Parcelable.Creator<TeamMember>() {
        @Override
        public TeamMember createFromParcel(Parcel source) {
            return new TeamMember(source);
        }

        @Override
        public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };
}
