package com.obtenex.doctor.model.event;

/**
 * 血氧测量页面关闭
 */
public class DestroyEvent {
}
