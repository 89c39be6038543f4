package com.obtenex.doctor.event.my;

/**
 * 医生资料已修改，资料页面据此重新加载
 */
public class DoctorInfoChangeEvent {
}
