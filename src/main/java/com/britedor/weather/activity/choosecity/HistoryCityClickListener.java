/*
 * Picks a recent city by position. owner.owner is the activity, whose recentCities holds plain
 * name strings that go straight to selectCity.
 */
package com.britedor.weather.activity.choosecity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Chooses the tapped name of the history grid.
 */
final class HistoryCityClickListener implements AdapterView.OnItemClickListener {

    final CityListAdapter owner;

    HistoryCityClickListener(CityListAdapter cityListAdapter) {
        owner = cityListAdapter;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ChooseCityActivity.selectCity(owner.owner, (String) owner.owner.recentCities.get(position));
    }
}
