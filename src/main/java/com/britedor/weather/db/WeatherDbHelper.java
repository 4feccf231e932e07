/*
 * Opens trail.db at schema version 1 and creates WeatherDataTable with an autoincrement id, a
 * required city name, data text and update time text.
 */
package com.britedor.weather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WeatherDbHelper extends SQLiteOpenHelper {
	public WeatherDbHelper(Context context) {
		super(context, "trail.db", null, 1);
	}
	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS 'WeatherDataTable' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'city_name' TEXT NOT NULL, 'data' TEXT, 'updata_time' TEXT) ");
	}
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,	int newVersion) {

	}
}
