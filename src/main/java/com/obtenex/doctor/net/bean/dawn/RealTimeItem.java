package com.obtenex.doctor.net.bean.dawn;

/** One real-time reading of the device. */
public class RealTimeItem {}
