/*
 * Wraps an update check so the main activity can post it to its handler, three seconds after
 * creation.
 */
package com.britedor.weather.activity;

import com.britedor.weather.updatamanager.UpdateChecker;

final class UpdateCheckRunnable implements Runnable {
	final WeatherMainActivity activity;

	UpdateCheckRunnable(WeatherMainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		UpdateChecker.checkUpdate(this.activity);
	}
}
