package com.obtenex.doctor.event.measure;

/**
 * 测量页面关闭，测量记录需要重新加载
 */
public class DestroyEvent {
}
