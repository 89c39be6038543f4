/*
 * Describes one entry keyed INFO_ID with a long CHECK_TIME and a FILELIST of FileBean entries.
 * ModelData3A, OperationDetail1a and OperationDetail2a3a all nest it under INFOLIST.
 */
package com.obtenex.doctor.net.bean.copd;

import com.google.gson.annotations.SerializedName;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

public class ProfileItem {

    @SerializedName("INFO_ID")
    private int profileId;

    @SerializedName("CHECK_TIME")
    private long checkTime;

    /**
     * Despite its name, profileList holds FileBean entries, not profiles.
     */
    @SerializedName("FILELIST")
    private List<FileBean> profileList;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public List<FileBean> getProfileList() {
        return profileList;
    }

    public void setProfileList(List<FileBean> profileList) {
        this.profileList = profileList;
    }
}
