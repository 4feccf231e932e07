/*
 * Forwards a tap on the date text to the widget container, so the tap acts like tapping the
 * container and opens the weather tab.
 */
package com.britedor.weather.widgetbg;

import android.view.View;

/**
 * 日期项点击事件，直接调用container
 * container.performClick();
 */
final class TimeClickListener implements View.OnClickListener {
	final WeatherWidgetView view;

	TimeClickListener(WeatherWidgetView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.container.performClick();
	}
}
