/*
 * Describes one device entry for JSON mapping with Gson: ten fields, each bound to an upper-case
 * key through SerializedName, with plain getters and setters and no validation. Entries are
 * gathered in the LIST of DeviceInfoList, and a key missing from the input leaves its field at
 * null or 0.
 */
package com.obtenex.doctor.net.bean.equipment;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoItem {

    /**
     * Each field carries its own upper-case SerializedName key, kept separate from the Java name.
     */
    @SerializedName("DEVICENO")
    private String deviceNo;/*通一设备编码*/
    /**
     * way is a bare int code; this class gives no meaning to its values.
     */
    @SerializedName("WAY")
    private int way;/*通讯方式*/
    /**
     * deviceId and deviceType are both ints read from separate keys, so they can differ; neither
     * is checked against the other.
     */
    @SerializedName("DEVICEID")
    private int deviceId;/*设备类型*/
    @SerializedName("DEVICETYPE")
    private int deviceType;/*设备类型名称*/
    /**
     * deviceName is a string that stays null when DEVICENAME is absent from the input.
     */
    @SerializedName("DEVICENAME")
    private String deviceName;
    @SerializedName("DEVICEDESC")
    private String deviceDesc;/*设备描述*/
    @SerializedName("VENDORNAME")
    private String vendorName; /*设备提供商*/
    @SerializedName("DEVICEIMG")
    private String deviceImg;/*设备图片*/
    /**
     * aesMode and bind are stored as ints from AESMODE and BIND; the class keeps them as read and
     * does not turn them into booleans.
     */
    @SerializedName("AESMODE")
    private int aesMode;/*是否需要加密*/
    @SerializedName("BIND")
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
