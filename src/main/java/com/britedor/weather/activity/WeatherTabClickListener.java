/*
 * Switches the main content area back to the weather pager, sized to fill it, and logs an
 * analytics event; unlike the calendar tab, it triggers no refresh.
 */
package com.britedor.weather.activity;

import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

final class WeatherTabClickListener implements View.OnClickListener {
	final WeatherMainActivity activity;

	WeatherTabClickListener(WeatherMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.contentContainer.removeAllViews();
		this.activity.contentContainer.addView(this.activity.weatherView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		MobclickAgent.onEvent(this.activity, "10000105");
	}
}
