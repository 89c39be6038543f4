package com.obtenex.doctor.common.event;

/**
 * 医生简介或擅长已修改，简介页面据此重新加载
 */
public class DoctorInfoChangeEvent {
}
