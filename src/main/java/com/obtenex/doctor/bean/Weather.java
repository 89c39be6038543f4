/*
 * Holds one city's weather snapshot (update time, short description, city id and icon address),
 * each with a plain getter and setter.
 */
package com.obtenex.doctor.bean;

import com.obtenex.doctor.web.util.IWebBeanParam;

import java.io.Serializable;

public class Weather implements IWebBeanParam, Serializable{
    /**
     * Stored as a long; the class neither checks nor converts it.
     */
    private long updatetime;//更新时间
    private String weatherdesc;//天气简述
    private int cityid;//城市id



    /**
     * Kept as a plain string, and nothing here checks that it is a well-formed address.
     */
    private String imgurl;  //天气图标地址
    public int getCityid() {
        return cityid;
    }
    public void setCityid(int cityid) {
        this.cityid = cityid;
    }
    public String getImgurl() {
        return imgurl;
    }
    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
    public String getWeatherdesc() {
        return weatherdesc;
    }
    public void setWeatherdesc(String weatherdesc) {
        this.weatherdesc = weatherdesc;
    }
    public long getUpdatetime() {
        return updatetime;
    }
    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
