package com.obtenex.doctor.event.my;

/**
 * “我的”页面需要刷新姓名与科室
 */
public class InfoRefreshEvent {
}
