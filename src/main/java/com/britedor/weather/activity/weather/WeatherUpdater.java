/*
 * Queues background weather updates. refreshAllCities builds the same city order as
 * WeatherPagerView, with the auto-located city first and then the saved cities. It hands each city
 * to refreshCity, which runs a CityWeatherUpdateTask on ExecutorUtil.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.text.TextUtils;

import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.e.ExecutorUtil;

import java.util.ArrayList;
import java.util.List;

public final class WeatherUpdater {

	/**
	 * The action of the broadcast that CityWeatherUpdateTask sends after saving new weather.
	 */
	public static String cityUpdateAction = "weather_city_updata_broadcast_action";

	public static void refreshAllCities(Context context) {
		List<String> cities = new ArrayList<String>();

		String local = AppPrefs.getInstance(context).getAutoLocation();
		if (!TextUtils.isEmpty(local)) {
			cities.add(local);
		}

		List<String> userCities = AppPrefs.getInstance(context).getCityList();
		if (userCities.size() != 0) {
			cities.addAll(userCities);
		}

		for (String city : cities) {
			refreshCity(context, city);
		}
	}

	public static void refreshCity(Context context, String city) {
		ExecutorUtil.execute(new CityWeatherUpdateTask(context, city));
	}
}
