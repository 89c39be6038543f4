/*
 * Carries four counts between screens as a Parcelable. writeToParcel writes total, year, month and
 * day in that order, and CREATOR reads them back in the same order, so the two must change
 * together.
 */
package com.obtenex.doctor.net.bean.stats;

import android.os.Parcel;
import android.os.Parcelable;

/** The counts of one program (5A, COPD, OSAHS), handed on to the sub-statistics screen. */
public class SegmentCount implements Parcelable {
    private int total;
    private int year;
    private int month;
    private int day;

    public SegmentCount(int total, int year, int month, int day) {
        this.total = total;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getTotal() {
        return total;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public static final Creator<SegmentCount> CREATOR = new Creator<SegmentCount>() {
        @Override
        public SegmentCount createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the four readInt calls fill
            // total, year, month and day in the order writeToParcel wrote them.
            return new SegmentCount(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public SegmentCount[] newArray(int size) {
            return new SegmentCount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }
}
