/*
 * A do-nothing click handler; set on the splash, it makes the splash absorb taps so they don't
 * reach views beneath.
 */
package com.britedor.weather.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	final WeatherMainActivity activity;

	EmptyClickListener(WeatherMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
	}
}
