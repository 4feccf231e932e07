/*
 * Wraps one SharedPreferences file that holds the located city, its coordinates and the user's
 * added cities. The added cities live in a single string joined by "@". addCity appends to it,
 * removeCity rewrites it, and getCityList splits it while skipping empty pieces. City names
 * therefore must not contain "@".
 */
package com.britedor.weather.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.britedor.weather.activity.weather.WeatherUpdater;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存(默认城市)
 */
public final class AppPrefs {
	private static AppPrefs instance;

	private SharedPreferences prefs;

	private AppPrefs(Context ctx) {
		prefs = ctx.getSharedPreferences("weather_preference",
				Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Lazily created singleton; only the first caller's context opens the preferences.
	 */
	public static AppPrefs getInstance(Context ctx) {
		if (instance == null)
			instance = new AppPrefs(ctx);
		return instance;
	}

	public String getAutoLocation() {
		return prefs.getString("auto_location", "北京");
	}

	/**
	 * Stored as a string, so getLongitude returns the value as text, or "" if it was never set.
	 */
	public void setLongitude(double longitude) {
		prefs.edit()
				.putString("auto_location_longitude", longitude + "").commit();
	}

	public void addCity(Context ctx, String cityName) {
		// The located city is never added to the list.
		if (cityName.equals(getAutoLocation()))
			return;

		// 已添加过的城市不重复添加
		String preCities = prefs.getString("user_add_city", "");
		String[] cities = preCities.split("@");
		for (String city : cities) {
			if (!TextUtils.isEmpty(city)) {
				if (city.equals(cityName))
					return;
			}
		}
		// On an empty store this writes "@Name", and later "@Name@Other"; readers skip the leading
		// empty piece.
		prefs.edit().putString("user_add_city", preCities + "@" + cityName)
				.commit();

		// The refresh runs only for a city that was actually added.
		WeatherUpdater.refreshCity(ctx, cityName);
	}

	public void setAutoLocation(String autoLocation) {
		if (TextUtils.isEmpty(autoLocation))
			return;

		// An empty name is ignored, so the previous auto location or the built-in default stays.
		prefs.edit().putString("auto_location", autoLocation).commit();
	}

	public List getCityList() {
		final List cityList = new ArrayList();

		String user_cities = prefs.getString("user_add_city", "");
		if (!TextUtils.isEmpty(user_cities)) {
			final String[] cities = user_cities.split("@");
			for (String city : cities) {
				if (!TextUtils.isEmpty(city))
					cityList.add(city);
			}
		}

		return cityList;
	}

	public void setLatitude(double latitude) {
		prefs.edit()
				.putString("auto_location_latitude", latitude + "").commit();
	}

	public void removeCity(String removedCity) {
		String cities = prefs.getString("user_add_city", "");
		String[] cityNames = cities.split("@");

		List cityList = new ArrayList();
		for (String city : cityNames) {
			if (!TextUtils.isEmpty(city)) {
				if (!city.equals(removedCity))
					cityList.add(city);
			}
		}

		// Rebuilt without a leading "@", so "@A@B" with A removed becomes "B".
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < cityList.size(); i++) {
			if (i == 0)
				buffer.append((String) cityList.get(i));
			else
				buffer.append("@" + (String) cityList.get(i));
		}
		prefs.edit().putString("user_add_city", buffer.toString()).commit();
	}

	public String getLongitude() {
		return prefs.getString("auto_location_longitude", "");
	}

	public String getLatitude() {
		return prefs.getString("auto_location_latitude", "");
	}
}
