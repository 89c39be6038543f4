package com.obtenex.doctor.event.measure;

/**
 * 退出测量
 */
public class MeasureExitEvent {
}
