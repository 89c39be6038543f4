package com.obtenex.doctor.net.bean.stats;

import android.os.Parcel;
import android.os.Parcelable;

/** The counts of one program (5A, COPD, OSAHS), handed on to the sub-statistics screen. */
public class SegmentCount implements Parcelable {
    public static final Creator<SegmentCount> CREATOR = new Creator<SegmentCount>() {
        @Override
        public SegmentCount createFromParcel(Parcel in) {
            return new SegmentCount();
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
    }
}
