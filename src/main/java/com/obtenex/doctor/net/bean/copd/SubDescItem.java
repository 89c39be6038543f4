package com.obtenex.doctor.net.bean.copd;

/** An item of a section's description list. */
public class SubDescItem {}
