package com.obtenex.doctor.net.bean.copd;

/** A case in the list of a patient's cases. */
public class FiveACaseItem {}
