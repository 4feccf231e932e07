package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * History of chosen cities: recentcity(_id, name, date), date in epoch milliseconds.
 */
final class RecentCityDatabaseHelper extends SQLiteOpenHelper {

    RecentCityDatabaseHelper(Context context) {
        super(context, "recentcity.db", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table recentcity(_id integer primary key autoincrement, name text, date integer)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
