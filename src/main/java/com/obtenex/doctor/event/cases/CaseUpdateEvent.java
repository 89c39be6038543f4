package com.obtenex.doctor.event.cases;

/**
 * 某个病例项目（5A、COPD、OSAHS）新建了病例，首页据此重新统计
 */
public class CaseUpdateEvent {
}
