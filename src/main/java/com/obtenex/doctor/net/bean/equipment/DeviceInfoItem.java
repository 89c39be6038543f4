package com.obtenex.doctor.net.bean.equipment;

import com.e.a.a.c_2;

public class DeviceInfoItem {

    /**
     * Each field carries its own upper-case c_2 key, kept separate from the Java name.
     */
    @c_2(a = "DEVICENO")
    private String deviceNo;/*通一设备编码*/
    /**
     * way, deviceId, deviceType, aesMode and bind are primitive ints, so each reads 0 when it was
     * never set. Code using them as flags cannot tell 0 from "absent".
     */
    @c_2(a = "WAY")
    private int way;/*通讯方式*/
    @c_2(a = "DEVICEID")
    private int deviceId;/*设备类型*/
    @c_2(a = "DEVICETYPE")
    private int deviceType;/*设备类型名称*/
    /**
     * deviceName has no note of its own. It is a String and stays null until set, like the other
     * text fields.
     */
    @c_2(a = "DEVICENAME")
    private String deviceName;
    @c_2(a = "DEVICEDESC")
    private String deviceDesc;/*设备描述*/
    @c_2(a = "VENDORNAME")
    private String vendorName; /*设备提供商*/
    @c_2(a = "DEVICEIMG")
    private String deviceImg;/*设备图片*/
    @c_2(a = "AESMODE")
    private int aesMode;/*是否需要加密*/
    @c_2(a = "BIND")
    private int bind;/*是否通过绑定*/

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceDesc() {
        return deviceDesc;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getDeviceImg() {
        return deviceImg;
    }

    public void setDeviceImg(String deviceImg) {
        this.deviceImg = deviceImg;
    }

    public int getAesMode() {
        return aesMode;
    }

    public void setAesMode(int aesMode) {
        this.aesMode = aesMode;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }
}
