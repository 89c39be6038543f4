/*
 * Adds the bound patient's id and name, as read-only fields, to everything DeviceInfoItem already
 * carries.
 */
package com.obtenex.doctor.net.bean.measure;

import com.obtenex.doctor.net.bean.equipment.DeviceInfoItem;

/**
 * 设备及其绑定的患者
 */
public class BoundDevice extends DeviceInfoItem {
    private long USERID;
    private String USERNAME;

    public long getUSERID() {
        return USERID;
    }

    public String getUSERNAME() {
        return USERNAME;
    }
}
