/*
 * Switches the screen between browsing and search results as the search text changes. Empty text
 * restores the city list and letter bar and hides the results and the no-result message. Any other
 * text runs a new database search for the whole text and shows either the result list or the
 * no-result message.
 */
package com.britedor.weather.activity.choosecity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    final ChooseCityActivity owner;

    SearchTextWatcher(ChooseCityActivity chooseCityActivity) {
    	super();
    	owner = chooseCityActivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Clearing the box does not clear searchResults; the old results stay there until the next
        // search replaces them.
        if(text.toString() == null || "".equals(text.toString())) {
            owner.letterView.setVisibility(View.VISIBLE);
            owner.cityList.setVisibility(View.VISIBLE);
            owner.searchList.setVisibility(View.GONE);
            owner.emptyView.setVisibility(View.GONE);
            return;
        }
        // Required because searchCities only appends to the list.
        owner.searchResults.clear();
        owner.letterView.setVisibility(View.GONE);
        owner.cityList.setVisibility(View.GONE);
        ChooseCityActivity.searchCities(owner, text.toString());
        if(owner.searchResults.size() <= 0) {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.searchList.setVisibility(View.GONE);
            return;
        } else {
            owner.emptyView.setVisibility(View.GONE);
            owner.searchList.setVisibility(View.VISIBLE);
            // The search adapter was built on this same searchResults list, which was refilled in
            // place, so it is told to refresh.
            owner.searchAdapter.notifyDataSetChanged();
            return;
        }
    }
}
