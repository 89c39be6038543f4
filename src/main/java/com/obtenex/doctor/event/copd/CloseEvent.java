package com.obtenex.doctor.event.copd;

/**
 * 关闭 COPD 资料页面
 */
public class CloseEvent {
}
