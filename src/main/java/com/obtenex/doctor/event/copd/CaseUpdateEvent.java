package com.obtenex.doctor.event.copd;

/**
 * COPD 病例有变化，病例列表据此刷新
 */
public class CaseUpdateEvent {
}
