/*
 * Opens city.db at version 1 and fills its city table once from the bundled asset. The filling
 * happens when prepareDatabase is called, not when the table is created.
 */
package com.britedor.weather.activity.choosecity;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Table city(_id, name, pinyin), filled from the list that ships with the app in
 * assets/city.txt (one "name pinyin" pair a line).
 */
final class CityDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    CityDatabaseHelper(Context context) {
        super(context, "city.db", null, 1);
        this.context = context;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table city(_id integer primary key autoincrement, name text, pinyin text)");
    }

    /**
     * Empty: the version is fixed at 1, so no upgrade ever runs.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Loads the shipped list into the table the first time; an unreadable list throws.
     */
    void prepareDatabase() throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        // Any row means an earlier load committed, since rows are inserted only inside the
        // transaction below.
        if (DatabaseUtils.queryNumEntries(db, "city") > 0) {
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("city.txt"), "UTF-8"));
        db.beginTransaction();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank or malformed lines don't split into exactly two parts and are skipped,
                // such as a name that contains a space.
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2) {
                    db.execSQL("insert into city(name, pinyin) values(?, ?)", new Object[] { parts[0], parts[1] });
                }
            }
            // If reading fails midway, the transaction rolls back and leaves the table empty, so
            // the next call loads again.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            reader.close();
        }
    }
}
