/*
 * Click handler that finishes the CalendarAlmanacActivity it was built with; it is wired to that
 * screen's close button.
 */
package com.britedor.weather.activity.calendar;

import android.view.View;

final class CalendarCloseListener implements View.OnClickListener {

	final CalendarAlmanacActivity activity;
	
	CalendarCloseListener(CalendarAlmanacActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.finish();
	}
}
