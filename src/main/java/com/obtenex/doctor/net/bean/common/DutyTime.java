/*
 * Holds one duty slot as three ints: a half-day flag, a week value and a duty type; DUTYPE stays
 * -1 until it is set.
 */
package com.obtenex.doctor.net.bean.common;

public class DutyTime {
    private int PM;//上下午标志
    private int WEEK;//某一周

    private int DUTYPE=-1;

    public int getPM() {
        return PM;
    }

    public void setPM(int PM) {
        this.PM = PM;
    }

    public int getWEEK() {
        return WEEK;
    }

    public void setWEEK(int WEEK) {
        this.WEEK = WEEK;
    }

    public int getDUTYPE() {
        return DUTYPE;
    }

    public void setDUTYPE(int DUTYPE) {
        this.DUTYPE = DUTYPE;
    }

}
