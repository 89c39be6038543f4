/*
 * Binds the keys INFO_ID, CHECK_TIME and FILELIST to a profile id, a check time held as a long and
 * a list of FileBean.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.google.gson.annotations.SerializedName;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

public class ProfileItem {

    /**
     * The key INFO_ID has an underscore, unlike the INFOID key read by ResultUploadData.
     */
    @SerializedName("INFO_ID")
    private int profileId; //信息标识
    @SerializedName("CHECK_TIME")
    private long checkTime;
    /**
     * profileList holds FileBean entries and stays null when FILELIST is absent.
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
