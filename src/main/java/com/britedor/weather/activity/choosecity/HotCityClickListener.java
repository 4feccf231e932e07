/*
 * Picks a hot city by position. Unlike the history list, hotCities holds City objects, so only the
 * name goes to selectCity.
 */
package com.britedor.weather.activity.choosecity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Chooses the tapped city of the hot grid.
 */
final class HotCityClickListener implements AdapterView.OnItemClickListener {

    final CityListAdapter owner;

    HotCityClickListener(CityListAdapter cityListAdapter) {
        owner = cityListAdapter;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ChooseCityActivity.selectCity(owner.owner, ((City) owner.owner.hotCities.get(position)).name);
    }
}
