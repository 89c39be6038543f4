/*
 * Carries one entry keyed by userId and userName, with a long time value and four numeric
 * readings, all behind plain accessors that store values with no checks.
 */
package com.obtenex.doctor.net.bean.osahs;

public class FollowItem {
    private long userId;
    private String userName;
    private long fwTime;
    private int aId;
    /**
     * ahi is an int while odi is a float, so only odi keeps a fractional part.
     */
    private int ahi;
    private float odi;
    private int osahsLevel;

    /**
     * getAId/setAId here and getaId/setaId below both read and write the same aId field, so a
     * value set through either pair is seen by the other.
     */
    public int getAId() {
        return aId;
    }

    public void setAId(int AId) {
        this.aId = AId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getFwTime() {
        return fwTime;
    }

    public void setFwTime(long fwTime) {
        this.fwTime = fwTime;
    }

    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public int getAhi() {
        return ahi;
    }

    public void setAhi(int ahi) {
        this.ahi = ahi;
    }

    public float getOdi() {
        return odi;
    }

    public void setOdi(float odi) {
        this.odi = odi;
    }

    public int getOsahsLevel() {
        return osahsLevel;
    }

    public void setOsahsLevel(int osahsLevel) {
        this.osahsLevel = osahsLevel;
    }
}
