/*
 * Builds the detail card for one day of a multi-day forecast: the date, the day and night weather
 * icons and texts, and the sunrise and sunset times. Everything is filled once in the constructor
 * from the DailyWeather passed in. There are no setters, so showing other data needs a new view.
 * The shown date is the base time moved forward by the offset in days.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britedor.weather.R;
import com.britedor.weather.c.DailyWeather;
import com.britedor.weather.e.WeatherResources;

import java.util.Calendar;

public final class DailyWeatherView extends LinearLayout {

	private TextView dateView;
	private ImageView dayIconView;
	private TextView dayWeatherView;
	private TextView sunriseView;

	private long date;

	private DailyWeather dailyWeather;

	private int dayOffset;

	public DailyWeatherView(Context context, DailyWeather weather, int offset, long time) {
		super(context);

		this.dailyWeather = weather;
		date = time;
		dayOffset = offset;

		// The inflated layout becomes the single child filling this LinearLayout, and the
		// findViewById calls below search inside it.
		View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_servenday_detail, null);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(view, layoutParams);

		dateView = (TextView) this.findViewById(R.id.detail_date);
		dayIconView = (ImageView) this.findViewById(R.id.detail_dayIcon);
		dayWeatherView = (TextView) this.findViewById(R.id.detail_dayWeather);
		sunriseView = (TextView) this.findViewById(R.id.detail_sunrise);

		// The night fields are declared at the bottom of the class but are assigned here, like the
		// day fields.
		nightIconView = (ImageView) this.findViewById(R.id.detail_nightIcon);
		nightWeatherView = (TextView) this.findViewById(R.id.detail_nightWeather);
		sunsetView = (TextView) this.findViewById(R.id.detail_sunset);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date);
		// Adding days through Calendar rolls over month and year ends, e.g. a base of 30 March
		// plus an offset of 3 gives 2 April.
		cal.add(Calendar.DAY_OF_MONTH, dayOffset);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);

		// Calendar.MONTH counts from 0, hence the + 1 before the month character.
		dateView.setText((month + 1) + "月" + day + "日");
		dayIconView.setImageDrawable(WeatherResources.getWeatherIcon(this.getContext(), dailyWeather.daytimeWeatherType));
		dayWeatherView.setText(WeatherResources.getWeatherText(this.getContext(), dailyWeather.daytimeWeatherType));
		// sunrise and sunset are appended as they stand to fixed label text, with no formatting.
		sunriseView.setText("日出" + dailyWeather.sunrise);

		nightIconView.setImageDrawable(WeatherResources.getWeatherIcon(this.getContext(), dailyWeather.nightWeatherType));
		nightWeatherView.setText(WeatherResources.getWeatherText(this.getContext(), dailyWeather.nightWeatherType));
		sunsetView.setText("日落" + dailyWeather.sunset);
	}

	private TextView sunsetView;
	private TextView nightWeatherView;
	private ImageView nightIconView;
}
