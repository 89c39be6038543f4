/*
 * Holds DeviceInfoItem entries in a field named LIST; the getter returns the stored list itself.
 */
package com.obtenex.doctor.net.bean.equipment;

import java.util.List;

/**
 * 功能:设备到资料详情
 */
public class DeviceInfoList {

    private List<DeviceInfoItem> LIST;

    public List<DeviceInfoItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<DeviceInfoItem> LIST) {
        this.LIST = LIST;
    }
}
