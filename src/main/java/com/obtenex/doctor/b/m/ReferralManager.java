/*
 * Holds referral drafts in memory, keyed by a locally counted id, behind a synchronized singleton.
 * Each step reads the current draft through getCurrentId and fills its part: hospital, doctor,
 * time slot, patient, and the server's referral id. After submission the draft is removed, so the
 * next getCurrentId starts a new one. Static helpers turn times, duty types and statuses into
 * display text.
 */
package com.obtenex.doctor.b.m;

import android.content.Context;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.net.bean.referral.HospitalDoctorSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 转诊申请草稿：选医院、医生、时间、患者的各步写入同一份草稿，提交完成后移除
 */
public class ReferralManager {
    private static ReferralManager instance;
    private final Map<Long, Referral> referrals = new HashMap<>();
    /**
     * Starts at 0, a key never used because ids begin at nextId = 1. The first getCurrentId call
     * therefore always creates a draft.
     */
    private long currentId;
    private long nextId = 1;

    public static synchronized ReferralManager getInstance() {
        if (instance == null) {
            instance = new ReferralManager();
        }
        return instance;
    }

    /**
     * 当前草稿的编号，没有时新建一份
     */
    public synchronized long getCurrentId() {
        // Example: the first call creates draft 1 and keeps returning 1. After remove(1), the next
        // call finds 1 missing and creates draft 2. Ids are not reused.
        if (!referrals.containsKey(currentId)) {
            currentId = nextId++;
            referrals.put(currentId, new Referral(currentId));
        }
        return currentId;
    }

    public synchronized Referral get(long id) {
        return referrals.get(id);
    }

    public synchronized void remove(long id) {
        referrals.remove(id);
    }

    /**
     * 就诊时间：上午号从 8 点、下午号从 14 点开始
     */
    public static String formatTime(Context context, long time) {
        // Zero or negative means no time has been chosen and gives an empty string.
        if (time <= 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        // Any hour from 12 on counts as afternoon. A slot stored by setTime at 14:00 shows the pm
        // text, and one at 8:00 shows the am text.
        return day + " " + context.getString(c.get(Calendar.HOUR_OF_DAY) >= 12 ? R.string.referral_pm : R.string.referral_am);
    }

    public static String dutyTypeText(Context context, int duType) {
        String[] types = context.getResources().getStringArray(R.array.referral_duty_types);
        // Codes outside the array give an empty string instead of an exception.
        return duType >= 0 && duType < types.length ? types[duType] : "";
    }

    public static String statusText(Context context, int status) {
        String[] states = context.getResources().getStringArray(R.array.referral_states);
        return status >= 0 && status < states.length ? states[status] : "";
    }

    /** 年龄同其他页面：生日未知时不显示 */
    public static String age(long birthday) {
        // A birthday of 0 means unknown and shows nothing.
        return birthday == 0 ? "" : cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(birthday) + "岁";
    }

    /**
     * One draft's fields. The setters are not synchronized, so they rely on the steps writing one
     * after another.
     */
    public static class Referral {
        private final long id;
        private HospInfo hospital;
        private HospitalDoctorSet.ReferralDoctor doctor;
        private long time;
        private int duType;
        private long patient;
        private int referralId;

        Referral(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public HospInfo getHospital() {
            return hospital;
        }

        public void setHospital(HospInfo hospital) {
            this.hospital = hospital;
        }

        public HospitalDoctorSet.ReferralDoctor getDoctor() {
            return doctor;
        }

        public void setDoctor(HospitalDoctorSet.ReferralDoctor doctor) {
            this.doctor = doctor;
        }

        public long getTime() {
            return time;
        }

        public int getDuType() {
            return duType;
        }

        /**
         * Only the date part of day is kept. pm == 1 moves it to 14:00:00.000, and any other value
         * to 08:00:00.000, both in the device's default time zone. duType is stored unchanged.
         */
        public void setTime(long day, int pm, int duType) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day);
            c.set(Calendar.HOUR_OF_DAY, pm == 1 ? 14 : 8);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            this.time = c.getTimeInMillis();
            this.duType = duType;
        }

        public long getPatient() {
            return patient;
        }

        public void setPatient(long patient) {
            this.patient = patient;
        }

        public int getReferralId() {
            return referralId;
        }

        public void setReferralId(int referralId) {
            this.referralId = referralId;
        }
    }
}
