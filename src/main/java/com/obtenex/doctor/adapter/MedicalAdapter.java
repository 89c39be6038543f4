package com.obtenex.doctor.adapter;

/**
 * Named by PersonalInformationAty's field only; that screen shows no list through it.
 */
public class MedicalAdapter {
}
