/*
 * Holds one follow-up entry: an int id, a patient id and name, several int codes, a long fwTime
 * and an int count, all stored as given.
 */
package com.obtenex.doctor.net.bean.copd;

public class FollowItem {
    /**
     * The field is aId, but the accessors are getAId and setAId. Java bean introspection keeps the
     * property name AId because its first two letters are upper case, while code that reads fields
     * directly sees aId.
     */
    private int aId;
    private int copdType;
    private long userId;
    private String userName;
    private int copdLevel;
    private int copdGroup;
    private int copdClass;
    /**
     * fwTime is a long, unlike the int codes around it, and is stored without conversion.
     */
    private long fwTime;
    /**
     * num is a plain int with no lower bound checked, so zero or negative values pass through.
     */
    private int num;

    public int getAId() {
        return aId;
    }

    public void setAId(int aId) {
        this.aId = aId;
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

    public int getCopdType() {
        return copdType;
    }

    public void setCopdType(int copdType) {
        this.copdType = copdType;
    }

    public int getCopdLevel() {
        return copdLevel;
    }

    public void setCopdLevel(int copdLevel) {
        this.copdLevel = copdLevel;
    }

    public int getCopdGroup() {
        return copdGroup;
    }

    public void setCopdGroup(int copdGroup) {
        this.copdGroup = copdGroup;
    }

    public int getCopdClass() {
        return copdClass;
    }

    public void setCopdClass(int copdClass) {
        this.copdClass = copdClass;
    }

    public long getFwTime() {
        return fwTime;
    }

    public void setFwTime(long fwTime) {
        this.fwTime = fwTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
