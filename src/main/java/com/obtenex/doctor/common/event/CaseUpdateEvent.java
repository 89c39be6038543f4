package com.obtenex.doctor.common.event;

/**
 * 5A 病例有变化（新建、资料更新），病例列表据此刷新
 */
public class CaseUpdateEvent {
}
