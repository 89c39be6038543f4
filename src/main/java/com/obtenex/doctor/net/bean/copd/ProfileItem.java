package com.obtenex.doctor.net.bean.copd;

import com.e.a.a.c_2;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * One entry keyed INFO_ID, with its check time and its files. checkTime reads 0 until set.
 */
public class ProfileItem {

    @c_2(a = "INFO_ID")
    private int profileId;

    @c_2(a = "CHECK_TIME")
    private long checkTime;

    /**
     * Despite the name, this holds FileBean entries keyed FILELIST, not profiles. ModelDataItem
     * carries FileMeta instead.
     */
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
