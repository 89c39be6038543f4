package com.obtenex.doctor.bus.event;

/**
 * 关闭 5A 资料页面
 */
public class CloseEvent {
}
