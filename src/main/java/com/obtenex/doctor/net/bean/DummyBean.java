package com.obtenex.doctor.net.bean;

/**
 * 不含数据的占位对象
 */
public class DummyBean {
}
