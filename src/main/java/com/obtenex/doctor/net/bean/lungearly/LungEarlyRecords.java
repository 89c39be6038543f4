/*
 * Wraps lung cancer screening records. LungEarlyRecordItem maps the uppercase JSON keys named in
 * its SerializedName annotations onto camelCase fields, so Gson fills them by key regardless of
 * the Java field names.
 */
package com.obtenex.doctor.net.bean.lungearly;

import com.google.gson.annotations.SerializedName;

/**
 * 肺癌早筛记录
 */
public class LungEarlyRecords {

    public static class LungEarlyRecordItem {
        /**
         * recordId and userId are read from JSON but have no getters, so only the six other fields
         * reach callers.
         */
        @SerializedName("RECORDID") private long recordId;
        @SerializedName("USERID") private long userId;
        @SerializedName("USERNAME") private String userName;
        @SerializedName("SEX") private int sex;
        @SerializedName("BIRTHDAY") private long birthday;
        @SerializedName("HEADPORTRAIT") private String headPortrait;
        @SerializedName("DISEASE") private String disease;
        @SerializedName("CREATETIME") private long createTime;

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
