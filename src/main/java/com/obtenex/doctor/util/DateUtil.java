package com.obtenex.doctor.util;

import cn.droidlover.xdroidmvp.kit.Kits;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the old screens show and send them.
 */
public class DateUtil {

	public static String showDate(String pattern, long time) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}

	/**
	 * "yyyy-MM-dd" (months and days may have one digit) to epoch milliseconds; 0 when unreadable.
	 */
	public static long birthdayToLong(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
		} catch (ParseException | NullPointerException e) {
			return 0;
		}
	}

	/**
	 * A time of day "HH:mm" to milliseconds from midnight; 0 when unreadable.
	 */
	public static int birthdayToLong2(String time) {
		try {
			String[] parts = time.trim().split(":");
			return (Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 * 1000;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * Whole years from the birthday to today.
	 */
	public static int getAge(Date birthday) {
		return Kits.Date.getAge(birthday.getTime());
	}

	/**
	 * The hour ("08") of a time of day given in seconds from midnight.
	 */
	public static String getHour(int seconds) {
		return String.format(Locale.CHINA, "%02d", seconds / 3600 % 24);
	}

	/**
	 * The minute ("05") of a time of day given in seconds from midnight.
	 */
	public static String getMinute(int seconds) {
		return String.format(Locale.CHINA, "%02d", seconds / 60 % 60);
	}
}
