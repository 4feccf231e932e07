package com.britedor.weather.activity.weather;

import android.view.View;

final class ScrollThresholdListener implements VersionCallback {

	final WeatherCardView fragment;

	ScrollThresholdListener(WeatherCardView fragment) {
		this.fragment = fragment;
	}
	/**
	 * Hides the tab strip once the scroll passes the background layout's height. At or below that
	 * height the strip stays visible.
	 */
	public final void onVersionResult(int scrollY) {
		final int threshold = fragment.backgroundLayout.getHeight();
		if(scrollY > threshold) 
			fragment.viewPagerTab.setVisibility(View.GONE);
		else 
			fragment.viewPagerTab.setVisibility(View.VISIBLE);
		
	}
}
