package com.britedor.weather.activity.choosecity;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

    final ChooseCityActivity owner;

    SearchTextWatcher(ChooseCityActivity choosecityactivity) {
    	super();
    	owner = choosecityactivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /**
     * Empty text restores the indexed list and hides the search views.
     */
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if(charsequence.toString() == null || "".equals(charsequence.toString())) {
            owner.letterView.setVisibility(0);
            owner.cityList.setVisibility(0);
            owner.searchList.setVisibility(8);
            owner.emptyView.setVisibility(8);
            return;
        }
        // Cleared here because searchCities only appends.
        owner.searchResults.clear();
        owner.letterView.setVisibility(8);
        owner.cityList.setVisibility(8);
        ChooseCityActivity.searchCities(owner, charsequence.toString());
        // Shows the empty view when nothing matches; otherwise refreshes the adapter, which shares
        // the searchResults list.
        if(owner.searchResults.size() <= 0) {
            owner.emptyView.setVisibility(0);
            owner.searchList.setVisibility(8);
            return;
        } else {
            owner.emptyView.setVisibility(8);
            owner.searchList.setVisibility(0);
            owner.searchAdapter.notifyDataSetChanged();
            return;
        }
    }
}
