/*
 * Holds the four views of one forecast cell, so that ForecastAdapter.getView can rebind a recycled
 * cell without looking them up again.
 */
package com.britedor.weather.activity.weather;

import android.widget.ImageView;
import android.widget.TextView;

final class ForecastViewHolder {
	final ForecastAdapter adapter;
	public TextView dateText;
	public TextView dayText;
	public ImageView icon;
	public TextView temperatureText;

	ForecastViewHolder(ForecastAdapter adapter) {
		this.adapter = adapter;
	}
}
