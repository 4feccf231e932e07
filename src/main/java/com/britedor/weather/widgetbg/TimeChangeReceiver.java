/*
 * Reacts to time, timezone and city-update broadcasts for WeatherWidgetView. It posts a redraw
 * through the view's handler. It also refreshes all cities when the cached weather for the auto
 * location is at least six hours old.
 */
package com.britedor.weather.widgetbg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britedor.weather.activity.weather.WeatherUpdater;
import com.britedor.weather.db.LocalWeatherStore;
import com.britedor.weather.c.WeatherCache;
import com.britedor.weather.d.AppPrefs;

final class TimeChangeReceiver extends BroadcastReceiver {
    final WeatherWidgetView view;
	TimeChangeReceiver(WeatherWidgetView view) {
		super();this.view = view;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		view.handler.post(new RefreshTask(this));
		WeatherCache wCache = LocalWeatherStore.getInstance(context).query(
				AppPrefs.getInstance(view.context).getAutoLocation());
		if (wCache != null) {// 如果本地时间和服务器缓存时间相差6小时则更新本地缓存
			long now = System.currentTimeMillis();
			// The cache time string is parsed as epoch milliseconds.
			long cached = Long.parseLong(wCache.getTime());
			// Six hours is 21,600,000 ms; a cache time of 08:00 checked at 14:05 is older than
			// that and triggers the refresh.
			if ((now - cached) >= (60 * 60 * 1000 * 6)) {// 隔6小时更新
				WeatherUpdater.refreshAllCities(view.context);
			}
		}
	}
}
