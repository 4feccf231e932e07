/*
 * Opens the in-app browser on ApiUrls.primaryUrl when a weather card's forecast link is tapped,
 * then logs an analytics event.
 */
package com.britedor.weather.activity.weather;

import android.content.Intent;
import android.view.View;

import com.britedor.weather.activity.browser.SimpleBrowserActivity;
import com.britedor.weather.d.ApiUrls;
import com.umeng.analytics.MobclickAgent;

final class ForecastLinkClickListener implements View.OnClickListener {

	final WeatherCardView owner;

	ForecastLinkClickListener(WeatherCardView owner) {
		this.owner = owner;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(owner.getContext(), SimpleBrowserActivity.class);
		intent.putExtra("url", ApiUrls.primaryUrl);
		// The new-task flag lets startActivity work from a non-Activity context, since the view's
		// context is not checked to be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.getContext().startActivity(intent);
		
		MobclickAgent.onEvent(owner.getContext(), "10000103");
	}
}
