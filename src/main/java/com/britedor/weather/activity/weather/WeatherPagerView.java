/*
 * Shows one WeatherCardView page per city in a ViewPager with a tab strip, and starts a weather
 * refresh for every city when it is built. The cities are ordered with the auto-located city
 * first, then the user's saved list. Page index, tab title and card all share that order, which
 * selectCity relies on.
 */
package com.britedor.weather.activity.weather;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.britedor.weather.R;
import com.britedor.weather.d.AppPrefs;
import com.britedor.weather.viewpage.ViewPagerAdapter;
import com.britedor.weather.viewpage.ViewPagerTab;

import java.util.ArrayList;
import java.util.List;

public final class WeatherPagerView extends LinearLayout {

	private List<String> cities = new ArrayList<String>();
	private List<View> views = new ArrayList<View>();
	private ViewPagerAdapter pagerAdapter;
	private ViewPager pager;
	private ViewPagerTab tab;

	public WeatherPagerView(Context context) {
		super(context);

		View view = LayoutInflater.from(this.getContext()).inflate(R.layout.weathers,null);
		this.addView(view);

		tab = (ViewPagerTab) this.findViewById(R.id.weather_pageIndicator);
		pager = (ViewPager) this.findViewById(R.id.weather_pager);

		initCities();
	}

	/**
	 * Runs only from the constructor and nothing rebuilds the list later, so cities added
	 * afterwards need a new view.
	 */
	private void initCities() {
		String local = AppPrefs.getInstance(this.getContext()).getAutoLocation();
		if (!TextUtils.isEmpty(local)) { // add located city
			cities.add(local);
		}

		List<String> userCities = AppPrefs.getInstance(this.getContext()).getCityList();
		// An auto-located city that is also in the saved list is added twice and gets two pages.
		if (userCities.size() != 0) { // add user cities
			cities.addAll(userCities);
		}

		tab.setTitles(cities);
		tab.setViewPager(pager);

		for (String city : cities) {
			views.add(new WeatherCardView(this.getContext(), city, tab));
		}

		pagerAdapter = new ViewPagerAdapter(views);
		pager.setAdapter(pagerAdapter);

		// Queues one background update per city. The results arrive later through the
		// cityUpdateAction broadcast.
		WeatherUpdater.refreshAllCities(this.getContext());
	}

	public final void selectCity(String city) {
		int index = cities.indexOf(city);
		// An unknown city falls back to the first page, which is the auto-located city when one
		// exists.
		if (index != -1) {
			pager.setCurrentItem(index);
		} else {
			pager.setCurrentItem(0);
		}

	}
    
	/**
	 * While the current card shows its hourly list, every event goes straight to that card and is
	 * reported as consumed, so the pager and tabs never see it. All pages must be WeatherCardView
	 * for the cast.
	 */
	@Override
	public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
		boolean handled;
		if ((pager.getCurrentItem() < views.size()) && (((WeatherCardView) views.get(pager.getCurrentItem())).isHourlyListVisible())) {
			((WeatherCardView) views.get(pager.getCurrentItem())).dispatchTouchEvent(motionEvent);
			handled = true;
		} else {
			handled = super.dispatchTouchEvent(motionEvent);
		}
		return handled;
	}

}
