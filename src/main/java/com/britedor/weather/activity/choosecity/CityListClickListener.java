/*
 * Handles taps on the main list: it ignores the three header rows and passes the name of any
 * tapped city to selectCity.
 */
package com.britedor.weather.activity.choosecity;

import android.view.View;
import android.widget.AdapterView;

final class CityListClickListener implements AdapterView.OnItemClickListener {

    final ChooseCityActivity owner;

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions line up with allCityItems because the main adapter was built on that same
        // list.
        if(position >= 3) {
            ChooseCityActivity.selectCity(owner, ((City)owner.allCityItems.get(position)).name);
        }
    }

    CityListClickListener(ChooseCityActivity chooseCityActivity) {
        owner = chooseCityActivity;
    }
}
