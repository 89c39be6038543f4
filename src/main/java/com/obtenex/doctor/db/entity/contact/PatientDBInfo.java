/*
 * Holds one patient row as Gson fills it from server JSON, with upper-case keys mapped by
 * @SerializedName, and carries it between Android components as a Parcelable. Besides plain
 * accessors, getLetter takes an index letter from the first character of the name, using a GB2312
 * code-range table, and getAge turns the birthday into an age. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types, because a Parcel
 * carries no field names.
 */
package com.obtenex.doctor.db.entity.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;

/**
 * 通讯录中的患者（服务器 patient 表的一行）
 */
public class PatientDBInfo implements Parcelable {

    /**
     * Lower bounds of 23 ascending code ranges. Entry i pairs with character i of GB_LETTERS, so
     * both must keep the same length and order.
     */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    @SerializedName("USERID") private long id;
    @SerializedName("USERNAME") private String name;
    @SerializedName("SEX") private int sex;
    @SerializedName("BIRTHDAY") private long birthday;
    @SerializedName("MOBILE") private String phone;
    @SerializedName("HEADPORTRAIT") private String headPortrait;
    @SerializedName("DISEASE") private String disease;
    @SerializedName("BODYHEIGHT") private int height;
    @SerializedName("BODYWEIGHT") private int weight;

    public PatientDBInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getDisease() {
        return disease;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getAge() {
        // A birthday of 0 counts as unset here and gives age 0 without calling the date helper.
        return birthday == 0 ? 0 : cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(birthday);
    }

    /** 姓名首字母（A-Z，其他为 #），供字母索引栏使用 */
    public String getLetter() {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        // Only the first character decides the letter. Upper-casing makes "li" and "Li" both give
        // "L".
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        try {
            byte[] gb = String.valueOf(c).getBytes("GB2312");
            // Only a two-byte encoding is looked up in the table; an encoding of any other length
            // returns "#".
            if (gb.length == 2) {
                // Joins the two bytes into an unsigned 16-bit code. Masking with 0xff stops bytes
                // of 0x80 or more from sign-extending into negative values.
                int code = ((gb[0] & 0xff) << 8) | (gb[1] & 0xff);
                // Scans from the highest bound down, and the first bound not above the code picks
                // the range. Example: code 0xB0C4 is below every bound from 0xD4D1 down to 0xB0C5,
                // meets 0xB0A1 at i = 0 and gives "A". Code 0xB0C5 stops at i = 1 and gives "B".
                // Codes below 0xB0A1 match no bound and end as "#".
                for (int i = GB_BOUNDS.length - 1; i >= 0; i--) {
                    if (code >= GB_BOUNDS[i]) {
                        // A code of 0xD7FA or more lies past the last range and gives "#" instead
                        // of "Z".
                        return code < 0xD7FA ? String.valueOf(GB_LETTERS.charAt(i)) : "#";
                    }
                }
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return "#";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the order the fields travel in, and the Parcel constructor reads them back in
        // exactly this order. A new field has to be added at the same place in both.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeLong(birthday);
        dest.writeString(phone);
        dest.writeString(headPortrait);
        dest.writeString(disease);
        dest.writeInt(height);
        dest.writeInt(weight);
    }

    protected PatientDBInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        sex = in.readInt();
        birthday = in.readLong();
        phone = in.readString();
        headPortrait = in.readString();
        disease = in.readString();
        height = in.readInt();
        weight = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild PatientDBInfo objects, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<PatientDBInfo> CREATOR = new Creator<PatientDBInfo>() {
        @Override
        public PatientDBInfo createFromParcel(Parcel source) {
            return new PatientDBInfo(source);
        }

        @Override
        public PatientDBInfo[] newArray(int size) {
            return new PatientDBInfo[size];
        }
    };
}
