/*
 * Caches a city row's two text views for recycling; owner links back to the adapter that made it.
 */
package com.britedor.weather.activity.choosecity;

import android.widget.TextView;

/**
 * Views of one city row: the section letter and the name.
 */
final class CityViewHolder {

    final CityListAdapter owner;
    TextView letterText;
    TextView nameText;

    CityViewHolder(CityListAdapter cityListAdapter) {
        owner = cityListAdapter;
    }
}
