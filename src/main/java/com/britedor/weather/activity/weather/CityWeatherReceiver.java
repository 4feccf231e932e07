/*
 * Receives city weather update broadcasts for one WeatherCardView and, when the "City" extra
 * matches the card's cityId and a WeatherCache is attached, posts that cache to the card's handler
 * for display.
 */
package com.britedor.weather.activity.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britedor.weather.c.WeatherCache;

final class CityWeatherReceiver extends BroadcastReceiver {


	final WeatherCardView owner;

	CityWeatherReceiver(WeatherCardView owner) {
		this.owner = owner ;
	}

	public final void onReceive(Context context,  Intent intent) {
		if ((intent != null) && (intent.getAction() == WeatherUpdater.cityUpdateAction)) {
			String cityId = intent.getStringExtra("City");
			

			// Calling equals on the card's cityId means a missing "City" extra just fails the
			// match rather than throwing.
			if (owner.cityId.equals(cityId)) {
				WeatherCache weatherBean = (WeatherCache)intent.getSerializableExtra("WeatherTableBean");
				
				if (weatherBean == null)
					return;
				
				owner.handler.post(new UpdateWeatherRunnable(this, weatherBean));
				
			} 
			
		}
	}
}
