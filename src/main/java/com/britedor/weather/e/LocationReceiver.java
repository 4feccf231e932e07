/*
 * Handles a location result. It derives a place name and saves it as the auto location. When the
 * coordinates are usable, it also saves them and starts a weather refresh for that place.
 */
package com.britedor.weather.e;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.britedor.weather.activity.weather.WeatherUpdater;
import com.britedor.weather.d.AppPrefs;

/**
 * 百度定位回调
 */
public final class LocationReceiver implements BDLocationListener {
	private Context context;

	public LocationReceiver(Context ctx) {
		context = ctx;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// Falls back to the city when no district is given. A district ending in "区" gets the city
		// name prefixed, so city C and district D区 give "CD区".
		String district = bdLocation.getDistrict();
		if (TextUtils.isEmpty(district)) {
			district = bdLocation.getCity();
		} else {
			// 区县名加上城市
			if (district.endsWith("区")) {
				district = bdLocation.getCity() + district;
			}
		}
		if (!TextUtils.isEmpty(district)) {
			AppPrefs.getInstance(context).setAutoLocation(district);
		}

		double longitude = bdLocation.getLongitude();
		double latitude = bdLocation.getLatitude();
		// Both coordinates must differ from Double.MIN_VALUE before they are saved and a refresh
		// starts.
		if (Double.MIN_VALUE != longitude && Double.MIN_VALUE != latitude) {
			AppPrefs.getInstance(context).setLongitude(longitude);
			AppPrefs.getInstance(context).setLatitude(latitude);
			WeatherUpdater.refreshCity(context, district);
		}
	}
}
