/*
 * Download callback for the update APK: when a download completes, it passes the cached file path
 * to a DownloadFinishTask that runs on the activity's UI thread.
 */
package com.britedor.weather.updatamanager;

import com.britedor.download.DownloadCallback;

final class DownloadListener extends DownloadCallback {

	final WeatherUpdataActivity activity;

	DownloadListener(WeatherUpdataActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onComplete(String cachePath) {
		activity.runOnUiThread(new DownloadFinishTask(this, cachePath));
	}

}
