/*
 * Applies a month picker choice to MonthView and then closes the popup.
 */
package com.britedor.weather.activity.calendar;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

final class MonthPickListener implements AdapterView.OnItemClickListener {
	final MonthView monthView;
	private final MonthAdapter monthAdapter;

	MonthPickListener(MonthView monthView, MonthAdapter monthAdapter) {
		this.monthView = monthView;
		this.monthAdapter = monthAdapter;
	}

	// Items are month offsets relative to the current month
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Calendar selectedCalendar = Calendar.getInstance();
		selectedCalendar.setTimeInMillis(System.currentTimeMillis());
		// For example, an item of -2 renders the month two before the current one, and
		// Calendar.add rolls the year as needed, so +3 from the tenth month gives the first month
		// of next year.
		selectedCalendar.add(Calendar.MONTH, ((Integer) this.monthAdapter.getItem(position)).intValue());
		this.monthView.renderMonth(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH));
		this.monthView.monthPickerPopup.dismiss();
	}
}
