/*
 * Returns from the city manager to the main weather screen, passing the automatically located city
 * stored in AppPrefs as the "City" extra, then finishes the manager so it leaves the back stack.
 */
package com.britedor.weather.activity.citymanger;

import android.content.Intent;
import android.view.View;

import com.britedor.weather.activity.WeatherMainActivity;
import com.britedor.weather.d.AppPrefs;

final class BackToMainClickListener implements View.OnClickListener {

	final WeacherCityMangerActivity activity;

	BackToMainClickListener(WeacherCityMangerActivity activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, WeatherMainActivity.class);
		intent.putExtra("City", AppPrefs.getInstance(activity.getApplicationContext()).getAutoLocation());
		activity.startActivity(intent);
		activity.finish();
	}
}
