/*
 * A read-only reading whose getters return the stored values unchanged. Fields a device does not
 * fill keep Java's default of zero, so a zero value cannot be told apart from an absent one.
 */
package com.obtenex.doctor.net.bean.measure;

/**
 * 设备上传到服务器的一条实时读数（按测量记录与设备编号）。各设备只填自己的项目
 */
public class DeviceReading {
    /**
     * READINGID, RECORDID and DEVICENO are held without getters; only TIME and the measured values
     * are exposed.
     */
    private int READINGID;
    private int RECORDID;
    private String DEVICENO;
    private long TIME;
    /** 呼吸机：压力、流量、吸气压、呼气压、呼吸频率、峰压、末压、漏气量、潮气量、平均压力 */
    private float PRESSURE;
    private float FLOW;
    private float IPAP;
    private float EPAP;
    private int RATE;
    private float PEAK;
    private float ENDP;
    private float LEAK;
    private int TIDAL;
    private float AVGP;
    /** 血氧：血氧饱和度、脉率 */
    private int SPO2;
    private int PR;

    public long getTIME() {
        return TIME;
    }

    public float getPRESSURE() {
        return PRESSURE;
    }

    public float getFLOW() {
        return FLOW;
    }

    public float getIPAP() {
        return IPAP;
    }

    public float getEPAP() {
        return EPAP;
    }

    public int getRATE() {
        return RATE;
    }

    public float getPEAK() {
        return PEAK;
    }

    public float getENDP() {
        return ENDP;
    }

    public float getLEAK() {
        return LEAK;
    }

    public int getTIDAL() {
        return TIDAL;
    }

    public float getAVGP() {
        return AVGP;
    }

    public int getSPO2() {
        return SPO2;
    }

    public int getPR() {
        return PR;
    }
}
