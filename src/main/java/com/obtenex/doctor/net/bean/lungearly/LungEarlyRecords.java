package com.obtenex.doctor.net.bean.lungearly;

import com.e.a.a.c_2;

/**
 * 肺癌早筛记录
 */
public class LungEarlyRecords {

    public static class LungEarlyRecordItem {
        @c_2(a = "RECORDID") private long recordId;
        @c_2(a = "USERID") private long userId;
        @c_2(a = "USERNAME") private String userName;
        @c_2(a = "SEX") private int sex;
        @c_2(a = "BIRTHDAY") private long birthday;
        @c_2(a = "HEADPORTRAIT") private String headPortrait;
        @c_2(a = "DISEASE") private String disease;
        @c_2(a = "CREATETIME") private long createTime;

        public String getUserName() {
            return userName;
        }

        public int getSex() {
            return sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getDisease() {
            return disease;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
