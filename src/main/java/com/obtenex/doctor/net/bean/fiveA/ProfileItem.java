package com.obtenex.doctor.net.bean.fiveA;

import com.e.a.a.c_2;
import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * Its file list uses FileBean, whereas JJDataItem and ModelDataItem use FileMeta. checkTime is a
 * long and reads back as 0 when unset.
 */
public class ProfileItem {

    @c_2(a ="INFO_ID")
    private int profileId; //信息标识
    @c_2(a ="CHECK_TIME")
    private long checkTime;
    @c_2(a ="FILELIST")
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
