/*
 * Handles a tap on a city row by opening the main weather screen for that city, closing the city
 * manager, and logging an analytics event.
 */
package com.britedor.weather.activity.citymanger;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.britedor.weather.activity.WeatherMainActivity;
import com.umeng.analytics.MobclickAgent;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

	final WeacherCityMangerActivity activity;

	CityItemClickListener(WeacherCityMangerActivity activity) {
		this.activity = activity;
	}
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The city name is read from the activity's adapter at the tapped position and becomes the
		// "City" extra.
		String cityName = (String) activity.cityAdapter.getItem(position);
		Intent intent = new Intent();
		intent.setClass(activity, WeatherMainActivity.class);
		intent.putExtra("City", cityName);
		activity.startActivity(intent);
		activity.finish();
		
		
		MobclickAgent.onEvent(activity, "10000302");
	}
}
