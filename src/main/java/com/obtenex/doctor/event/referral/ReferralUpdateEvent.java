package com.obtenex.doctor.event.referral;

/**
 * 转诊有变化（新的转诊消息、处理了转诊），首页据此刷新角标
 */
public class ReferralUpdateEvent {
}
