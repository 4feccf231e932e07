/*
 * Caches weather data per city name in the WeatherDataTable SQLite table. One shared instance
 * opens a writable database through WeatherDbHelper; query returns the last matching row as a
 * WeatherCache or null, and save uses query to choose between updating that city's row and
 * inserting a new one.
 */
package com.britedor.weather.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.britedor.weather.c.WeatherCache;

public final class LocalWeatherStore {
	private static LocalWeatherStore instance;
	private SQLiteDatabase database;
	
	private LocalWeatherStore(Context context) {
		database = new WeatherDbHelper(context).getWritableDatabase();
	}

	/**
	 * The first caller's context opens the database; later contexts are ignored and the same
	 * instance is returned.
	 */
	public static LocalWeatherStore getInstance(Context context) {
		if (instance == null) {
			instance = new LocalWeatherStore(context);
		}
		return instance;
	}

	public final WeatherCache query(String cityName) {
		final String sql;
		Cursor cursor = null;
		WeatherCache weatherCache = null;
		try {
			sql = "select * from WeatherDataTable where city_name = ?";
			cursor = this.database.rawQuery(sql, new String[] { cityName });
			// Columns are read by index following the table layout: 0 id, 2 data, 3 update time;
			// column 1 is the city name already passed in. With several rows for one city, the
			// last one wins.
			for (weatherCache = null; (cursor != null) && (cursor.moveToNext());) {
				final int id = cursor.getInt(0);
				final String data = cursor.getString(2);
				final String updateTime = cursor.getString(3);
				weatherCache = new WeatherCache(id, cityName, data,updateTime);
			}
			return weatherCache;
		}  catch (final Exception e) {
			e.printStackTrace();
			// On error the cache built so far, possibly null, is returned.
			return weatherCache;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public final void save(WeatherCache weatherCache) {
		try {
			// A failed lookup also returns null, which sends save down the insert path.
			if (query(weatherCache.getCityName()) != null) {
				ContentValues cv = new ContentValues();
				cv.put("data", weatherCache.getEncodedInfo());
				cv.put("updata_time", weatherCache.getTime());
				database.update("WeatherDataTable", cv, "city_name=?", new String[] { weatherCache.getCityName() });
			} else {
				ContentValues values = new ContentValues();
				values.put("city_name", weatherCache.getCityName());
				values.put("data", weatherCache.getEncodedInfo());
				values.put("updata_time", weatherCache.getTime());
				database.insertOrThrow("WeatherDataTable", null, values);
			}
		} catch (Exception e) {
			// Insert and update errors are printed and swallowed, so callers get no sign that the
			// save failed.
			e.printStackTrace();
		}
	}
}
