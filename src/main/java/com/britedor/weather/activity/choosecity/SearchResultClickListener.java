/*
 * Handles taps on the search result list by passing the tapped city's name to selectCity.
 * Positions index searchResults directly, because that is the list the search adapter was built
 * on.
 */
package com.britedor.weather.activity.choosecity;

import android.view.View;
import android.widget.AdapterView;

final class SearchResultClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ChooseCityActivity owner;

    SearchResultClickListener(ChooseCityActivity chooseCityActivity) {
        owner = chooseCityActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ChooseCityActivity.selectCity(owner, ((City)owner.searchResults.get(position)).name);
    }
}
