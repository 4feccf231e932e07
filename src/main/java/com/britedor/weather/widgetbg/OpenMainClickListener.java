/*
 * Opens the main weather activity when the widget's weather icon is tapped. Unlike a container
 * tap, it passes no tab extra.
 */
package com.britedor.weather.widgetbg;

import android.content.Intent;
import android.view.View;

import com.britedor.weather.activity.WeatherMainActivity;

/**
 * 打开天气首页,点击ICON情况打开
 */
final class OpenMainClickListener implements View.OnClickListener{
    final WeatherWidgetView view;
	OpenMainClickListener(WeatherWidgetView view) {
		super();this.view = view;
	}
	@Override
	public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(view.context, WeatherMainActivity.class);
        view.context.startActivity(intent);
	}
}
