/*
 * Forwards a tap on the temperature text to the weather icon, so the tap opens the main weather
 * screen the same way the icon does.
 */
package com.britedor.weather.widgetbg;

import android.view.View;

/**
 * 温度项点击事件，直接调用weatherIcon
 * weatherIcon.performClick();
 */
final class IconClickListener implements View.OnClickListener {
	final WeatherWidgetView view;

	IconClickListener(WeatherWidgetView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.weatherIcon.performClick();
	}
}
