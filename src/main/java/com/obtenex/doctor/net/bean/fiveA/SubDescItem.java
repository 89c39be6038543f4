package com.obtenex.doctor.net.bean.fiveA;

/** An item of a section's description list. */
public class SubDescItem {}
