package com.obtenex.doctor.net.bean.contacts;

/** A doctor in a search result or a doctor list. */
public class DoctorInfo {}
