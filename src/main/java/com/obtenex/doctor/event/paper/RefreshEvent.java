package com.obtenex.doctor.event.paper;

/**
 * 发送过的问卷有变化（新发送、结束），问卷记录列表需要刷新
 */
public class RefreshEvent {
}
