package com.obtenex.doctor.util;

/**
 * Input checks of the register and reset screens.
 */
public class Checker {

	/**
	 * A mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean checkTelNum(String tel) {
		return tel != null && tel.matches("1[3-9]\\d{9}");
	}
}
