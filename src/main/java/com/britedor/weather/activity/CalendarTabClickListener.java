/*
 * Switches the main screen's content area to the calendar widget, sized to fill it, then has the
 * calendar refresh its web panel and logs an analytics event for the tab tap.
 */
package com.britedor.weather.activity;

import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

final class CalendarTabClickListener implements View.OnClickListener {
	final WeatherMainActivity activity;

	CalendarTabClickListener(WeatherMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.contentContainer.removeAllViews();
		this.activity.contentContainer.addView(this.activity.calendarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.activity.calendarView.refresh();
		MobclickAgent.onEvent(this.activity, "10000106");
	}
}
