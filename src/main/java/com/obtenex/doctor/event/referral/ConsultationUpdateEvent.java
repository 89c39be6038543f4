package com.obtenex.doctor.event.referral;

/**
 * 会诊有变化（新的会诊消息、处理了会诊），首页据此刷新角标
 */
public class ConsultationUpdateEvent {
}
