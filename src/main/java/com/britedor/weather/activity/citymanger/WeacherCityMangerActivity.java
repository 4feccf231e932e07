package com.britedor.weather.activity.citymanger;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.britedor.weather.R;
import com.britedor.weather.activity.weather.WeatherUpdater;
import com.britedor.weather.analytics.HiActivity;
import com.britedor.weather.d.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * City manager: the auto-located city first, then the user's cities, each with its cached
 * weather. The list is read again on every resume, so a city added in the chooser shows on return.
 */
public class WeacherCityMangerActivity extends HiActivity {

	CityListAdapter cityAdapter;
	Handler handler;
	private final List cities = new ArrayList();
	private WeatherUpdateReceiver receiver;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_city_manger_activity);
		handler = new Handler();
		cityAdapter = new CityListAdapter(this, cities);
		SwipeListView list = (SwipeListView) findViewById(R.id.city_manger_list);
		list.setAdapter(cityAdapter);
		list.setOnItemClickListener(new CityItemClickListener(this));
		findViewById(R.id.city_manger_back).setOnClickListener(new BackToMainClickListener(this));
		findViewById(R.id.city_manger_add).setOnClickListener(new AddCityClickListener(this));
		receiver = new WeatherUpdateReceiver(this);
		registerReceiver(receiver, new IntentFilter(WeatherUpdater.cityUpdateAction));
	}

	protected void onResume() {
		super.onResume();
		cities.clear();
		cities.add(AppPrefs.getInstance(this).getAutoLocation());
		cities.addAll(AppPrefs.getInstance(this).getCityList());
		cityAdapter.notifyDataSetChanged();
	}

	// The main screen was closed on the way here, so back leads to it as the back button does.
	public void onBackPressed() {
		new BackToMainClickListener(this).onClick(null);
	}

	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
