/*
 * Caches the three child views of an hourly forecast cell, so a reused view can be refilled
 * without looking them up again.
 */
package com.britedor.weather.activity.weather;

import android.widget.ImageView;
import android.widget.TextView;

final class HourlyViewHolder  {

	final HourlyForecastAdapter adapter;

	 public TextView timeText;
	 public ImageView icon;
	 public TextView temperatureText;

	HourlyViewHolder( HourlyForecastAdapter adapter) {
		this.adapter = adapter;
	}
}
