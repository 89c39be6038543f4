package com.obtenex.doctor.event.msg;

/**
 * 消息中心有新消息或消息已读，首页据此刷新消息角标
 */
public class MsgChangeEvent {
}
