package com.obtenex.doctor.event.urgent;

/**
 * 紧急消息（病例提醒）到达，首页据此重新统计病例
 */
public class UrgentBusEvent {
}
