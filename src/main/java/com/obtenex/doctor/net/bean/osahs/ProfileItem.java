/*
 * Maps one profile entry to Java fields: an INFO_ID number, a CHECK_TIME value held as a long, and
 * the FILELIST array of FileBean entries, each key named by @SerializedName.
 */
package com.obtenex.doctor.net.bean.osahs;

import com.google.gson.annotations.SerializedName;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

public class ProfileItem {
    @SerializedName("INFO_ID")
    private int profileId;

    @SerializedName("CHECK_TIME")
    private long checkTime;

    /**
     * Null rather than empty when FILELIST is missing, so callers iterating it must check first.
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
