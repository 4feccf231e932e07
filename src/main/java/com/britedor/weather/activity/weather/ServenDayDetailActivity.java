/*
 * Shows one swipeable page per day of a forecast, opened at a chosen day. The intent supplies the
 * forecast as "WeatherBean", the start page as "position" and the update time as a numeric string
 * in "updatatime". Each daily entry becomes a DailyWeatherView page in a ViewPager.
 */
package com.britedor.weather.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.britedor.weather.R;
import com.britedor.weather.analytics.HiActivity;
import com.britedor.weather.c.DailyWeather;
import com.britedor.weather.c.WeatherInfo;
import com.britedor.weather.viewpage.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServenDayDetailActivity extends HiActivity{

	private WeatherInfo weatherBean;
	private ViewPager pager;
	private ViewPagerAdapter adapter;
	private int currentPosition;
	private long updateTime;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.servenday_forcast_detail);
	
		Intent intent = getIntent();
		if(intent != null) {
			weatherBean =  (WeatherInfo)intent.getSerializableExtra("WeatherBean");
			currentPosition = intent.getIntExtra("position", 0);
			// The "updatatime" extra must hold a parseable long; a missing or non-numeric value
			// makes Long.parseLong throw, and this happens before the forecast null check.
			updateTime = Long.parseLong(intent.getStringExtra("updatatime"));
			if(weatherBean == null) {
				finish();
				return;
			}
		} else
			return;
		
		pager = (ViewPager)findViewById(R.id.servenday_viewpager);
		List<View> items = new ArrayList<View>();
		final int len = weatherBean.sevenDayForecasts.size();
		
		// One page is built per forecast entry, with its index and the update time passed along;
		// an empty list gives an empty pager.
		for(int i = 0; i < len; i ++) {
			DailyWeather info = (DailyWeather) weatherBean.sevenDayForecasts.get(i);
			items.add(new DailyWeatherView(ServenDayDetailActivity.this, info, i, updateTime));
		}
		adapter = new ViewPagerAdapter(items);
		pager.setAdapter(adapter);
		// Runs after setAdapter so the page exists; ViewPager clamps a position past the last page
		// to the last one.
		pager.setCurrentItem(currentPosition);
	
		findViewById(R.id.ib_servenday_back).setOnClickListener(new ServenDayFinishListener(ServenDayDetailActivity.this));
	}
}
