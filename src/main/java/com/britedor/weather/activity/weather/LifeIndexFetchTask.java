package com.britedor.weather.activity.weather;

import android.content.Context;
import android.text.TextUtils;

import com.britedor.weather.net.ApiResponse;
import com.britedor.weather.net.WeatherApi;

/**
 * Background task that asks for life index data newer than the given version and stores the raw
 * result.
 */
final class LifeIndexFetchTask implements Runnable {
	final LifeIndexCache cache;
	private final Context context;
	private final int version;

	LifeIndexFetchTask(LifeIndexCache cache, Context context, int version) {
		this.cache = cache;
		this.context = context;
		this.version = version;
	}

	public final void run() {
		ApiResponse response = WeatherApi.fetchLifeServices(this.context, this.version);
		// A null or empty payload leaves the old cached JSON untouched. A non-empty one replaces
		// it whole.
		if ((response != null) && (!TextUtils.isEmpty((CharSequence) response.payload))) {
			this.cache.preferences.edit().putString("LifeServiceInfo", (String) response.payload).commit();
		}
	}
}
