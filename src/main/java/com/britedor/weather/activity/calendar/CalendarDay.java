/*
 * One cell of the month grid, filled by MonthView.renderMonth.
 */
package com.britedor.weather.activity.calendar;

public final class CalendarDay {
	
	public String dayText;
	
	public String lunarText;
	
	public boolean today;
	
	public boolean otherMonth;
	
	public long timeMillis;
	
}
