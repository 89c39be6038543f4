package com.obtenex.doctor.net.bean.osahs;

/** An item of a section's description list. */
public class SubDescItem {}
