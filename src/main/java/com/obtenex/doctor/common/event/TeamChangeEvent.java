package com.obtenex.doctor.common.event;

/**
 * 团队成员有增减，团队页面据此刷新
 */
public class TeamChangeEvent {
}
