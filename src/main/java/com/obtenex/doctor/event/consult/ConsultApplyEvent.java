package com.obtenex.doctor.event.consult;

/**
 * 会诊申请已提交，申请列表需要刷新
 */
public class ConsultApplyEvent {
}
