/*
 * Listens for city weather update broadcasts and, when one carries a WeatherCache in its
 * "WeatherTableBean" extra, posts an adapter refresh to the city manager's handler.
 */
package com.britedor.weather.activity.citymanger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britedor.weather.activity.weather.WeatherUpdater;
import com.britedor.weather.c.WeatherCache;

final class WeatherUpdateReceiver extends BroadcastReceiver {

	final WeacherCityMangerActivity activity;

	WeatherUpdateReceiver( WeacherCityMangerActivity activity) {
		this.activity = activity;
	}
	public final void onReceive( Context context,  Intent intent) {
	
		// A null intent or any other action is ignored; the action string is compared with equals.
		if ((intent != null) && (WeatherUpdater.cityUpdateAction.equals(intent.getAction()))) {
			WeatherCache weatherBean = (WeatherCache) intent.getSerializableExtra("WeatherTableBean");
			
			// An update without weather data triggers no refresh.
			if (weatherBean == null)
				return;
			activity.handler.post(new UpdateAdapterRunnable(this));
		}
			
	}
}
