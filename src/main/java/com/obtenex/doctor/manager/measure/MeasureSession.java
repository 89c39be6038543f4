/*
 * Mutable state of one on-site measurement, passed around through setters. It records the device
 * in use, the measured patient as an immutable snapshot, the record id and the measurement time.
 * Nothing here loads or saves data; callers fill the fields and read them back.
 */
package com.obtenex.doctor.manager.measure;

import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;

/**
 * 一次现场测量：所用设备、被测患者、测量记录与开始时间
 */
public class MeasureSession {
    private boolean newMeasure;
    /**
     * True by default, so a new session reports a first entry until setFirstEnter(false) is
     * called.
     */
    private boolean firstEnter = true;
    private DeviceInfoItem device;
    private Patient patient;
    /**
     * Stays 0 until set; measureTime also stays 0 until setMeasureTime is called.
     */
    private int recordId;
    private long measureTime;

    public void setNewMeasure(boolean newMeasure) {
        this.newMeasure = newMeasure;
    }

    public boolean isFirstEnter() {
        return firstEnter;
    }

    public void setFirstEnter(boolean firstEnter) {
        this.firstEnter = firstEnter;
    }

    public DeviceInfoItem getDevice() {
        return device;
    }

    public void setDevice(DeviceInfoItem device) {
        this.device = device;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    /** 被测患者：肺功能预计值要用到性别、生日、身高、体重 */
    public static class Patient {
        /**
         * All fields are final and set only in the constructor, so a Patient never changes. A
         * changed patient needs a new object passed to setPatient.
         */
        private final long id;
        private final String name;
        private final int sex;
        private final long birthday;
        private final int height;
        private final int weight;

        /**
         * The arguments run id, name, sex, birthday, height, weight. Sex, height and weight are
         * all int, so swapping them still compiles.
         */
        public Patient(long id, String name, int sex, long birthday, int height, int weight) {
            this.id = id;
            this.name = name;
            this.sex = sex;
            this.birthday = birthday;
            this.height = height;
            this.weight = weight;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }
    }
}
