/*
 * Holds the details of one follow-up care plan as plain fields with getters and setters, plus a
 * list of DayInfo entries. The constructor starts that list empty, so a new object returns a
 * non-null list from getDayList. No logic ties the fields together. Each setter just replaces its
 * value, and callers fill the object one field at a time. Because it is Serializable, every field
 * type must stay serializable for an instance to be written out.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowDetail implements IWebBeanParam, Serializable {


    private int careid;
    private int paperid;
    private String papername;
    private int userid;
    private int sex;
    private String username;
    private String headportrait;
    private String enjoin;
    /**
     * starttime and createtime are long, while timespace and frequency are int. The class checks
     * no unit or range, so any value a caller sets is kept as it is.
     */
    private long starttime;
    private int timespace;
    private int frequency;
    private long createtime;



    /**
     * Only objects never passed to setDayList are sure to return a non-null list, since setDayList
     * can replace it with anything, including null.
     */
    private List<DayInfo> dayList;


    public FollowDetail() {
        this.dayList = new ArrayList<>();
    }

    public List<DayInfo> getDayList() {
        return dayList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getDayList.
     */
    public void setDayList(List<DayInfo> dayList) {
        this.dayList = dayList;
    }

    public int getCareid() {
        return careid;
    }

    public void setCareid(int careid) {
        this.careid = careid;
    }

    public int getPaperid() {
        return paperid;
    }

    public void setPaperid(int paperid) {
        this.paperid = paperid;
    }

    public String getPapername() {
        return papername;
    }

    public void setPapername(String papername) {
        this.papername = papername;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getEnjoin() {
        return enjoin;
    }

    public void setEnjoin(String enjoin) {
        this.enjoin = enjoin;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public int getTimespace() {
        return timespace;
    }

    public void setTimespace(int timespace) {
        this.timespace = timespace;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
