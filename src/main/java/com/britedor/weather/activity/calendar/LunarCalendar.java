/*
 * Turns a Gregorian date into its short Chinese lunar label using android.icu's ChineseCalendar,
 * which needs API level 24.
 */
package com.britedor.weather.activity.calendar;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * 农历: the lunar text of a solar day, worked out by the platform's Chinese calendar.
 */
final class LunarCalendar {

	private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

	private static final String[] DAYS = {"初", "十", "廿"};

	private static final String[] NUMS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

	/**
	 * month is one-based. The first day of a lunar month shows the month ("正月", "闰六月"),
	 * every other day its day ("初二", "十五", "廿三", "三十").
	 */
	public String getLunarText(int year, int month, int day) {
		// Builds the date at local midnight in the default time zone; month - 1 because Java
		// months start at 0.
		ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
		int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
		if (lunarDay == 1) {
			String leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
			// ChineseCalendar months start at 0, matching MONTHS, and IS_LEAP_MONTH 1 adds the
			// leap prefix.
			return leap + MONTHS[chinese.get(ChineseCalendar.MONTH)];
		}
		if (lunarDay == 10) {
			return "初十";
		}
		if (lunarDay == 20) {
			return "二十";
		}
		if (lunarDay == 30) {
			return "三十";
		}
		// Days 1 to 9 take the first prefix, 11 to 19 the second and 21 to 29 the third: day 23
		// gives DAYS[2] + NUMS[2], "廿三".
		return DAYS[lunarDay / 10] + NUMS[(lunarDay - 1) % 10];
	}
}
