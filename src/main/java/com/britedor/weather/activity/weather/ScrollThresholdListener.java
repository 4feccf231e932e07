/*
 * Hides the card's tab strip once the scroll position passes the height of the card's background
 * layout, and shows it again otherwise.
 */
package com.britedor.weather.activity.weather;

import android.view.View;

final class ScrollThresholdListener implements VersionCallback {

	final WeatherCardView owner;

	ScrollThresholdListener(WeatherCardView owner) {
		this.owner = owner;
	}
	public final void onScrollChanged(int scrollY) {
		final int threshold = owner.backgroundLayout.getHeight();
		if(scrollY > threshold) 
			owner.viewPagerTab.setVisibility(View.GONE);
		else 
			owner.viewPagerTab.setVisibility(View.VISIBLE);
		
	}
}
