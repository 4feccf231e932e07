/*
 * Month calendar view: a title bar and a day grid built from CalendarDay cells. renderMonth builds
 * the cells for a year and a zero-based month, covering whole Sunday-first weeks, and hands them
 * to the grid's adapter. Tapping the title opens the month picker through TitleClickListener, and
 * tapping a day opens its almanac through DayItemClickListener.
 */
package com.britedor.weather.activity.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.britedor.weather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MonthView extends LinearLayout {

	LinearLayout titleBar;
	
	private TextView titleText;
	
	private GridView dayGrid;
	
	/**
	 * Package-private so DayItemClickListener can read the tapped day from it.
	 */
	CalendarItemAdapter dayAdapter;
	
	/**
	 * Null until the title is first tapped; each tap replaces it with a new popup.
	 */
	public PopupWindow monthPickerPopup;
	
	public MonthView(Context context) {
		super(context);
		View monthView = LayoutInflater.from(MonthView.this.getContext()).inflate(R.layout.calendar_month_layout, null);
		MonthView.this.addView(monthView);
		this.dayGrid = (GridView) MonthView.this.findViewById(R.id.dayGrid);
		this.titleBar = (LinearLayout) MonthView.this.findViewById(R.id.calendarTitleBar);
		this.titleText = (TextView) MonthView.this.findViewById(R.id.calendarTitleText);
		this.dayAdapter = new CalendarItemAdapter(MonthView.this.getContext());
		this.dayGrid.setAdapter(this.dayAdapter);
		this.titleBar.setOnClickListener(new TitleClickListener(this));
		this.dayGrid.setOnItemClickListener(new DayItemClickListener(this));
	}
	
	
	
	public final void renderMonth(int year, int month) {
		this.titleText.setText(new StringBuilder(String.valueOf(year)).append("年").append(month + 1).append("月").toString());
		List<CalendarDay> items = new ArrayList<CalendarDay>();
		Calendar beginDay = Calendar.getInstance();
		// set keeps the current time of day, so each cell's timeMillis carries that clock time;
		// later steps use only the date part.
		beginDay.set(year, month, 1);
		// Start the grid on the Sunday of the week containing the first of the month
		int offset = 0;
		switch (beginDay.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY :
				offset = 0;
				break;
			case Calendar.MONDAY :
				offset = -1;
				break;
			case Calendar.TUESDAY :
				offset = -2;
				break;
			case Calendar.WEDNESDAY :
				offset = -3;
				break;
			case Calendar.THURSDAY :
				offset = -4;
				break;
			case Calendar.FRIDAY :
				offset = -5;
				break;
			case Calendar.SATURDAY :
				offset = -6;
				break;
		}
		// Example: if the 1st is a Wednesday, offset is -3 and the grid begins on the Sunday three
		// days before.
		beginDay.add(Calendar.DAY_OF_MONTH, offset);
		Calendar monthBegin = Calendar.getInstance();
		monthBegin.set(year, month, 1);
		Calendar monthEnd = Calendar.getInstance();
		monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
		int monthStart = monthBegin.get(Calendar.DAY_OF_MONTH);
		boolean enough = false;
		Calendar nowCal = Calendar.getInstance();
		nowCal.setTimeInMillis(System.currentTimeMillis());
		LunarCalendar lunarCalendar = new LunarCalendar();
		for (;;) {
			CalendarDay day = new CalendarDay();
			int dayNum = beginDay.get(Calendar.DAY_OF_MONTH);
			day.dayText = new StringBuilder(String.valueOf(dayNum)).toString();
			if (monthBegin.get(Calendar.MONTH) == beginDay.get(Calendar.MONTH)) {
				day.otherMonth = false;
			} else {
				day.otherMonth = true;
			}
			if ((nowCal.get(Calendar.YEAR) == beginDay.get(Calendar.YEAR)) && (nowCal.get(Calendar.MONTH) == beginDay.get(Calendar.MONTH)) && (nowCal.get(Calendar.DAY_OF_MONTH) == dayNum) && !day.otherMonth) {
				day.today = true;
			}
			day.lunarText = lunarCalendar.getLunarText(beginDay.get(Calendar.YEAR), beginDay.get(Calendar.MONTH) + 1, dayNum);
			// The size check keeps the month's own 1st from counting: a month starting on Sunday
			// has its 1st at index 0, which would otherwise end the loop at once with an empty
			// grid. Only the next month's 1st, reached after at least 28 cells, sets enough.
			if ((dayNum == monthStart) && (items.size() > 27)) {
				enough = true;
			}
			// Stop at the first Sunday once the whole month has been covered
			if (enough && (beginDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)) {
				// The stopping Sunday is not added. Example: a 30-day month starting on Wednesday
				// gives 3 leading cells and 30 days; the next 1st is a Friday, so Friday and
				// Saturday are added and the grid ends with 35 cells, five full weeks.
				break;
			}
			day.timeMillis = beginDay.getTimeInMillis();
			items.add(day);
			beginDay.add(Calendar.DAY_OF_MONTH, 1);
		}
		this.dayAdapter.setItems(items);

	}

}
