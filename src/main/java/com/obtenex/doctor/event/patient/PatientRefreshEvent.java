package com.obtenex.doctor.event.patient;

/**
 * 患者信息有变化，患者页面据此重新加载
 */
public class PatientRefreshEvent {
}
