/*
 * Refreshes one city's weather when its stored copy is missing or at least ten minutes old, as a
 * task that WeatherUpdater queues on ExecutorUtil. It checks LocalWeatherStore, requests the
 * weather by coordinates or by city name, saves the result and only then broadcasts it.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.britedor.weather.net.ApiResponse;
import com.britedor.weather.net.WeatherApi;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.d.AppPrefs;

final class CityWeatherUpdateTask implements Runnable {

	private final String cityName;
	private final Context context;

	CityWeatherUpdateTask(Context context, String cityName) {
		this.context = context;
		this.cityName = cityName;
	}

	public final void run() {
		WeatherCache weatherCache = LocalWeatherStore.getInstance(context).query(cityName);
		// 600000 ms is ten minutes, so an entry stored nine minutes ago is reused and no request
		// is made.
		long interval = 600000L; // cache time

		if (weatherCache == null || System.currentTimeMillis() - Long.parseLong(weatherCache.getTime()) >= interval) {

			ApiResponse apiResponse;
			// Only the auto-located city uses the stored coordinates, and only when both of them
			// are non-empty.
			if (AppPrefs.getInstance(context).getAutoLocation().equals(cityName)) {// auto
																				// location
				String longitude = AppPrefs.getInstance(context).getLongitude();
				String latitude = AppPrefs.getInstance(context).getLatitude();
				if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
					apiResponse = WeatherApi.getWeatherByCity(context, cityName);
				} else {
					apiResponse = WeatherApi.getWeather(context, cityName, longitude, latitude);
				}
			} else {
				apiResponse = WeatherApi.getWeatherByCity(context, cityName);
			}

			// save cache
			if (apiResponse != null && apiResponse.payload != null) {
				// A null response or a null payload saves and broadcasts nothing, so any older
				// entry stays in place.
				WeatherInfo info = (WeatherInfo) apiResponse.payload;
				
				WeatherCache cache = new WeatherCache(cityName, info);
				// save cache.
				LocalWeatherStore.getInstance(context).save(cache);

				// An interrupt only prints its trace, and the broadcast still follows.
				try {
					Thread.sleep(200L);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// broadcast the updated weather.
				Intent intent = new Intent();
				intent.setAction(WeatherUpdater.cityUpdateAction);
				// The cache object travels as an extra, so WeatherCache must be Serializable or
				// Parcelable.
				intent.putExtra("WeatherTableBean", cache);
				intent.putExtra("City", cityName);
				context.sendBroadcast(intent);
			}
		}
	}
}
