/*
 * Opens the main weather activity with tab extra 2 when the widget container is tapped; taps on
 * the date and weekday texts are forwarded here.
 */
package com.britedor.weather.widgetbg;

import android.content.Intent;
import android.view.View;

import com.britedor.weather.activity.WeatherMainActivity;

/**
 * 打开天气tab
 */
final class OpenWeatherTabListener implements View.OnClickListener{
    final WeatherWidgetView view;
	OpenWeatherTabListener(WeatherWidgetView view) {
		super();this.view = view;
	}
	@Override
	public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(view.context, WeatherMainActivity.class);
        intent.putExtra("tab", 2);
        view.context.startActivity(intent);
	}
}
