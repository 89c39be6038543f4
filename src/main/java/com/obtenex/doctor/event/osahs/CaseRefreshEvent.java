package com.obtenex.doctor.event.osahs;

/**
 * OSAHS 病例有变化，病例列表据此刷新
 */
public class CaseRefreshEvent {
}
