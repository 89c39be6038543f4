/*
 * Carries one record of periodic device data: twelve int readings plus a double time, each with a
 * plain getter and setter that store and return the value unchanged. Instances are held in the
 * period list of CycleData. An int that is never set reads as 0, so a zero cannot be told apart
 * from an absent reading.
 */
package com.obtenex.doctor.net.bean.dawn;

/**
 * 功能:呼吸机周期数据
 */
public class CycleItem {

    /**
     * alarm is kept as a bare int; no set of allowed codes is checked here.
     */
    private int alarm;
    private int cql;
    private int epap;
    private int fengy;
    private int hxpl;
    private int indient;
    private int ipap;
    private int lql;
    private int my;
    private int pjyl;
    private int ramp;
    private int recId;
    /**
     * time is the only double field, so it alone keeps fractional values such as 12.5; every other
     * reading is a whole number.
     */
    private double time;

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public int getCql() {
        return cql;
    }

    public void setCql(int cql) {
        this.cql = cql;
    }

    public int getEpap() {
        return epap;
    }

    public void setEpap(int epap) {
        this.epap = epap;
    }

    public int getFengy() {
        return fengy;
    }

    public void setFengy(int fengy) {
        this.fengy = fengy;
    }

    public int getHxpl() {
        return hxpl;
    }

    public void setHxpl(int hxpl) {
        this.hxpl = hxpl;
    }

    public int getIndient() {
        return indient;
    }

    public void setIndient(int indient) {
        this.indient = indient;
    }

    public int getIpap() {
        return ipap;
    }

    public void setIpap(int ipap) {
        this.ipap = ipap;
    }

    public int getLql() {
        return lql;
    }

    public void setLql(int lql) {
        this.lql = lql;
    }

    public int getMy() {
        return my;
    }

    public void setMy(int my) {
        this.my = my;
    }

    public int getPjyl() {
        return pjyl;
    }

    public void setPjyl(int pjyl) {
        this.pjyl = pjyl;
    }

    public int getRamp() {
        return ramp;
    }

    public void setRamp(int ramp) {
        this.ramp = ramp;
    }

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
