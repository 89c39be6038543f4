package com.obtenex.doctor.event.device;

/**
 * 设备绑定或解绑后刷新我的设备
 */
public class DeviceRefreshEvent {
}
