package com.obtenex.doctor.event.user;

/**
 * 医生的擅长已修改
 */
public class DoctorInfoChangeEvent {
}
