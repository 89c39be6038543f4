package com.obtenex.doctor.net.bean.osahs;

import com.e.a.a.c_2;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * One dated profile entry with its files. profileId is tagged INFO_ID here, but ResultUploadData
 * uses INFOID, so the two spellings must not be merged.
 */
public class ProfileItem {
    @c_2(a = "INFO_ID")
    private int profileId;

    @c_2(a = "CHECK_TIME")
    private long checkTime;

    @c_2(a = "FILELIST")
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
