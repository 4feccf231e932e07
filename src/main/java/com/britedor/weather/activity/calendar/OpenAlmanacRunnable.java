/*
 * Fetches the almanac for one clicked day and opens CalendarAlmanacActivity with it. The day goes
 * to WeatherApi.getAlmanac as a yyyyMMdd string. Only a non-null response with a payload starts
 * the activity and logs an analytics event, so a failed fetch ends silently.
 */
package com.britedor.weather.activity.calendar;

import android.content.Intent;

import com.britedor.weather.c.Almanac;
import com.britedor.weather.net.ApiResponse;
import com.britedor.weather.net.WeatherApi;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

final class OpenAlmanacRunnable implements Runnable {
	final DayItemClickListener dayClickListener;
	private final CalendarDay day;

	OpenAlmanacRunnable(DayItemClickListener dayClickListener, CalendarDay day) {
		this.dayClickListener = dayClickListener;
		this.day = day;
	}

	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		ApiResponse response = WeatherApi.getAlmanac(this.dayClickListener.monthView.getContext(), sdf.format(new Date(day.timeMillis)));
		if ((response != null) && (response.payload != null)) {
			Almanac almanac = (Almanac) response.payload;
			Intent intent = new Intent();
			intent.setClass(this.dayClickListener.monthView.getContext(), CalendarAlmanacActivity.class);
			// NEW_TASK allows the start from a Context that need not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// These extra keys must match the ones CalendarAlmanacActivity reads.
			intent.putExtra("AlmanacBean", almanac);
			intent.putExtra("NowTime", day.timeMillis);
			this.dayClickListener.monthView.getContext().startActivity(intent);
			MobclickAgent.onEvent(this.dayClickListener.monthView.getContext(), "10000203");
		}
	}
}
